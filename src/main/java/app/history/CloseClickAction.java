/*
 * Closes the history panel through dismissWith with CLOSE_CLICK, so CloseHistory is logged when
 * shouldLogClose allows.
 */
package app.history;

import app.parts2.ClickType;
import functions.Action;

public final class CloseClickAction extends Action {
    public final HistoryPresenter presenter;

    public CloseClickAction(HistoryPanel historyPanel) {
        this.presenter = historyPanel;
    }

    @Override // functions.Action
    public final void Invoke() {
        presenter.dismissWith(ClickType.CLOSE_CLICK);
    }
}
