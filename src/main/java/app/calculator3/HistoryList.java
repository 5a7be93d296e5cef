/*
 * A list of calculator history entries: the observable records, a stored count, and clearing,
 * adding, removing and relabelling.
 */
package app.calculator3;

import app.fraction.CalcEntry;
import app.observable.ObservableList;

public interface HistoryList {
    ObservableList<CalcEntry> getRecords();
    long getCount();

    void clear2();
    void add2(CalcEntry entry);
    void remove2(CalcEntry entry);

    void updateComment(long id, String comment);
}
