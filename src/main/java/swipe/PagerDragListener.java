/*
 * Unlike PagerDragAdapter, flings here move controller.target by the clamped offset. An offset
 * event also shows the drawer panel and records where it sits relative to the host view.
 */
package swipe;

import app.history.HistoryPanel;
import app.parts2.ClickType;

import layout.Host;
import layout.View2;

import drag.PagerDragCallback;

import promotion.CrossPromotionDrawerFeature;

// Drag callback forwarding scroll, fling and offset events to the swipe controller
public final class PagerDragListener implements PagerDragCallback {
    public final SwipeController controller;
    public final Host view;
    public final View2 anchor;

    public PagerDragListener(SwipeController controller, Host view, View2 anchor) {
        this.controller = controller;
        this.view = view;
        this.anchor = anchor;
    }

    @Override
    public void onScroll(float dx, float dy) {
        SwipeController.applySettle(controller, dx, dy);
    }

    @Override
    public void onFling(float dx, float dy) {
        SwipeController controller = this.controller;
        // clampOffset subtracts the startOffset recorded by the latest onOffset, so flings depend
        // on onOffset having run first.
        float offset = controller.offsetTracker.clampOffset(dy, controller.target);
        ((HistoryPanel) controller.target).updateScroll(offset);
    }

    @Override
    public void onOffset(float offset) {
        SwipeController controller = this.controller;
        controller.offsetTracker.offset = offset;
        // The controller must be a CrossPromotionDrawerFeature here, or the cast throws
        // ClassCastException.
        CrossPromotionDrawerFeature feature = (CrossPromotionDrawerFeature) controller;
        ClickType clickType = ClickType.SWIPE;

        feature.drawerController.showPanel(true, clickType);

        View2 panelView = (Host) feature.presenter.view.getView();
        View2 anchor = this.anchor;

        // Both views are measured against the same anchor: a panel at y 300 and a host at y 100
        // give a startOffset of 200.
        float startOffset = panelView.positionRelativeTo(anchor).y - view.positionRelativeTo(anchor).y;
        controller.offsetTracker.startOffset = startOffset;
    }
}
