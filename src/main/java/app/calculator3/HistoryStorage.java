/*
 * Item store for history rows that can also insert a row, and delete or relabel one by history id.
 */
package app.calculator3;

import app.fraction.CalcEntry;

public interface HistoryStorage extends ItemStore<HistoryRow> {

    HistoryEntry insertRecord(CalcEntry model);
    void deleteRecord(long historyId);

    int updateComment(long historyId, String comment);
}
