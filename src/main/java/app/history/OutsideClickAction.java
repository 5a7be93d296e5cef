/*
 * Closes the history panel on a tap outside it. It calls close directly, so no CloseHistory event
 * is logged.
 */
package app.history;

import app.parts2.ClickType;
import functions.Action;

public final class OutsideClickAction extends Action {
    public final HistoryPresenter presenter;

    public OutsideClickAction(HistoryPanel historyPanel) {
        this.presenter = historyPanel;
    }

    @Override // functions.Action
    public final void Invoke() {
        presenter.close(ClickType.OUTSIDE_CLICK);
    }
}
