/*
 * Base for swipe-driven controllers whose target is a HistoryPanel. applySettle runs when a drag
 * gesture reports scroll values. It then either scrolls the panel to its scrollOffset or closes
 * the drawer's panel, at once or through SwipeSettleAction. The close paths cast the controller to
 * CrossPromotionDrawerFeature, so subclasses must be that type, and target must be set before any
 * callback arrives.
 */
package swipe;

import app.history.HistoryPanel;
import app.parts2.ClickType;
import app.parts2.PartContainer;
import app.platform2.PlatformSpecific;
import app.touch.TouchConfig;

import historypanel.HistoryPanelController;

import layout.Point2;
import layout.RenderFactory;

import promotion.CrossPromotionDrawerFeature;

import presenters.PanelPresenter;

import features.FeatureFlags;

public abstract class SwipeController {
    /**
     * Not set by the constructor. It must hold a HistoryPanel before applySettle or a drag
     * callback runs, or the casts fail.
     */
    public SwipeTarget target;
    public final RenderFactory owner;
    public final TouchConfig velocityTracker;
    public final OffsetTracker offsetTracker;

    public SwipeController(RenderFactory owner, TouchConfig config, BoundedOffsetTracker offsetTracker) {
        this.owner = owner;
        this.velocityTracker = config;
        this.offsetTracker = offsetTracker;
    }

    public static void applySettle(SwipeController controller, float dx, float dy) {
        // Clears the tracker first; BoundedOffsetTracker's reset does nothing.
        controller.offsetTracker.reset();

        SwipeTarget target = controller.target;

        TouchConfig touchConfig = controller.velocityTracker;
        touchConfig.getClass();
        HistoryPanel panel = (HistoryPanel) target;
        float scrollOffset = panel.scrollOffset;
        // Dragged fraction: a minSize.height of 300 over a scrollOffset of 400 gives 0.75, above 0.5. A
        // scrollOffset of 0 gives Infinity, or NaN when minSize.height is also 0, and NaN never exceeds
        // 0.5.
        float abs = Math.abs(panel.view.getView().getMinSize().height / scrollOffset);
        // A fast fling decides by its direction, otherwise the dragged fraction decides
        boolean shouldClose = Math.abs(dx) > touchConfig.dragThresholdPx
                && Math.abs(dy) > touchConfig.minFlingVelocity
                ? dy > 0.0f : abs > 0.5f;

        // Example: |dx| 80 above a threshold of 50, with dy -1200 past a minimum fling velocity of
        // 1000, gives false from the direction alone. If either test fails, the dragged fraction
        // decides instead.
        if (shouldClose) {
            HistoryPanel panel1 = (HistoryPanel) controller.target;
            panel1.scrollTo(panel1.scrollOffset, null);
        } else {
            float position = ((HistoryPanel) controller.target).view.getView().getMinSize().height;
            float currentOffset = ((HistoryPanel) controller.target).currentOffset();
            Point2 zero = Point2.ZERO;
            ClickType clickType = ClickType.SWIPE;

            // currentOffset is truncated to int before comparing, so 120.7 matches a position of
            // 120. A negative minSize.height goes to the else branch.
            if (position != (int) currentOffset
                    && !(((HistoryPanel) controller.target).view.getView().getMinSize().height < 0.0f)) {
                PlatformSpecific singleton = PlatformSpecific.getInstance();
                singleton.getClass();
                // With a FeatureFlags platform the panel closes at once. Otherwise it scrolls to
                // its current offset, and a SwipeSettleAction is handed to that scroll to close
                // it.
                if (singleton instanceof FeatureFlags) {
                    HistoryPanelController drawerController = ((CrossPromotionDrawerFeature) controller).drawerController;
                    Class panelClass = drawerController.panelClass;
                    PartContainer panelManager = drawerController.panelManager;
                    if (panelManager.isShown(panelClass)) {
                        panelManager.close(drawerController.panelClass, clickType);
                    }
                } else {
                    HistoryPanel panel2 = (HistoryPanel) controller.target;
                    panel2.scrollTo(panel2.currentOffset(), new SwipeSettleAction(controller));
                }
            } else {
                // Reached when the truncated offset already equals the min height or the height is
                // negative. It marks the presenter's swipe as done when a presenter exists, then
                // closes the panel.
                CrossPromotionDrawerFeature feature = (CrossPromotionDrawerFeature) controller;
                PanelPresenter presenter = feature.presenter;
                if (presenter != null) {
                    presenter.swipeDone = true;
                }
                HistoryPanelController drawerController = feature.drawerController;
                Class panelClass = drawerController.panelClass;
                PartContainer panelManager = drawerController.panelManager;

                if (panelManager.isShown(panelClass)) {
                    panelManager.close(drawerController.panelClass, clickType);
                }
            }
        }
    }
}
