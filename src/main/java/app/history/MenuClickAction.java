/*
 * Closes the history panel as a menu click. It calls close directly, not dismissWith, so no
 * CloseHistory event is logged.
 */
package app.history;

import app.parts2.ClickType;
import functions.Action;

public final class MenuClickAction extends Action {
    public final HistoryPresenter presenter;

    public MenuClickAction(HistoryPresenter historyPresenter) {
        this.presenter = historyPresenter;
    }

    @Override // functions.Action
    public final void Invoke() {
        this.presenter.close(ClickType.MENU_CLICK);
    }
}
