/*
 * Opens the presenter's confirmation dialog, handing it the clear action to run. HistoryPresenter
 * uses it in place of clearing directly when that dialog is enabled.
 */
package app.history;

import functions.Action;

public final class ConfirmClearAction extends Action {
    public final HistoryPresenter presenter;
    public final ClearHistoryAction clearAction;

    public ConfirmClearAction(HistoryPanel historyPanel, ClearHistoryAction clearHistoryAction) {
        this.presenter = historyPanel;
        this.clearAction = clearHistoryAction;
    }

    @Override // functions.Action
    public final void Invoke() {
        presenter.confirmDialog.showDialog(clearAction);
    }
}
