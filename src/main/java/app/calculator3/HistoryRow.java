/*
 * A stored history row: its sort id and the entry it holds.
 */
package app.calculator3;

public interface HistoryRow {
    long getId2();

    HistoryEntry getRecord();
}
