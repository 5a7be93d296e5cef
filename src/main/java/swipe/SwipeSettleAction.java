/*
 * Action that applySettle hands to HistoryPanel.scrollTo; when invoked it closes the drawer
 * controller's panel with the SWIPE click type. Invoke casts the controller, so it must be a
 * CrossPromotionDrawerFeature.
 */
package swipe;

import app.parts2.ClickType;
import app.parts2.PartContainer;

import historypanel.HistoryPanelController;

import promotion.CrossPromotionDrawerFeature;

import action.Action;

public final class SwipeSettleAction extends Action {
    public final SwipeController controller;

    public SwipeSettleAction(SwipeController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void Invoke() {
        CrossPromotionDrawerFeature feature = (CrossPromotionDrawerFeature) controller;
        ClickType clickType = ClickType.SWIPE;

        HistoryPanelController drawerController = feature.drawerController;
        Class panelClass = drawerController.panelClass;
        PartContainer panelManager = drawerController.panelManager;

        // The isShown check makes a call for an already closed panel do nothing.
        if (panelManager.isShown(panelClass)) {
            panelManager.close(drawerController.panelClass, clickType);
        }
    }
}
