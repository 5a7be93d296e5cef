/*
 * Action that toggles the history panel; it is added as the host's click handler, so each click
 * opens or closes the panel.
 */
package historypanel;

import actions.Action;

public final class TogglePanelTask extends Action {
    public final HistoryPanelController panel;

    public TogglePanelTask(HistoryPanelController historyPanelController) {
        this.panel = historyPanelController;
    }

    @Override
    public final void Invoke() {
        this.panel.toggle();
    }
}
