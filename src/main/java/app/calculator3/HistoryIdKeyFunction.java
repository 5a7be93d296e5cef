/*
 * Returns getId2 as the sort key; each item sorted must be a HistoryRow.
 */
package app.calculator3;

import functional.Function;

public final class HistoryIdKeyFunction implements Function<Object, Long> {
    @Override
    public final Long apply(Object record) {
        return ((HistoryRow)record).getId2();
    }
}
