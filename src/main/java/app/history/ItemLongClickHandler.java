/*
 * Handles a long press on a history row: it plays key feedback, finds the entry and opens the
 * history item menu, whose menu action closes the panel as a menu click.
 */
package app.history;

import app.fraction.CalcEntry;
import functions.Action2;
import layout.TimeStamp;

public final class ItemLongClickHandler implements Action2 {
    public final HistoryPresenter presenter;

    public ItemLongClickHandler(HistoryPresenter historyPresenter) {
        this.presenter = historyPresenter;
    }

    @Override // functions.Action2
    public final void Invoke(Object obj, Object obj2) {
        TimeStamp timeStamp = (TimeStamp) obj2;
        HistoryPresenter historyPresenter = this.presenter;
        // Feedback plays before the lookup, so a long press still gets it even when no entry is
        // found.
        historyPresenter.renderFactory.getKeyFeedback().perform();
        CalcEntry itemAt = historyPresenter.findItemAt(timeStamp);
        // findItemAt returns null for an index outside the list, and then no menu is shown.
        if (itemAt != null) {
            // The first argument is passed through to showHistoryMenu unchanged with the found
            // entry.
            historyPresenter.selectionHandler.create(new MenuClickAction(historyPresenter)).showHistoryMenu(obj, itemAt);
        }
    }
}
