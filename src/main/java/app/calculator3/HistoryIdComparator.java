/*
 * Orders history ids ascending, so 3 comes before 5.
 */
package app.calculator3;

import java.util.Comparator;

public final class HistoryIdComparator implements Comparator<Long> {
    @Override
    public final int compare(Long first, Long second) {
        return first.compareTo(second);
    }
}
