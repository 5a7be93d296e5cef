/*
 * Turns a swipe into a non-animated open of the history panel, tagged with the swipe click type; a
 * swipe never closes it.
 */
package historypanel;

import app.parts2.ClickType;

import gestures.SwipeListener;

public final class PanelSwipeListener implements SwipeListener {
    public final HistoryPanelController panel;

    public PanelSwipeListener(HistoryPanelController historyPanelController) {
        this.panel = historyPanelController;
    }

    @Override
    public final void onSwipe() {
        ClickType clickType = ClickType.SWIPE;
        this.panel.showPanel(false, clickType);
    }
}
