/*
 * A second history list type that adds no members to HistoryList.
 */
package app.calculator3;

public interface HistoryView extends HistoryList {

}
