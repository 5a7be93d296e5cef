/*
 * History list whose records, add2 and clear2 work only on its own in-memory list and do not touch
 * storage. The remove2 and updateComment it inherits from BaseHistory still write to storage.
 */
package app.calculator3;

import app.fraction.CalcEntry;
import app.observable.ObservableList;

public final class ManagedHistory extends BaseHistory implements HistoryView {
    public final ObservableList<CalcEntry> records2;

    public ManagedHistory(HistoryStorage storage) {
        super(storage);
        this.records2 = new ObservableList<CalcEntry>();
    }

    @Override
    public final ObservableList<CalcEntry> getRecords() {
        return records2;
    }

    @Override
    public final void clear2() {
        records2.clear();
    }

    @Override
    public final void add2(CalcEntry model) {
        this.records2.add(model);
    }
}
