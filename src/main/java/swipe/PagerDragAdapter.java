/*
 * Drag callback that passes scroll events to SwipeController.applySettle and, on flings, moves its
 * own handler panel by the tracker's unclamped offset.
 */
package swipe;

import app.history.HistoryPanel;

import promotion.CrossPromotionDrawerFeature;

import drag.PagerDragBase;

public final class PagerDragAdapter extends PagerDragBase {
    public final SwipeController controller;
    public final SwipeTarget handler;

    public PagerDragAdapter(CrossPromotionDrawerFeature controller, SwipeTarget handler) {
        super();
        this.controller = controller;
        this.handler = handler;
    }

    @Override
    public void onScroll(float dx, float dy) {
        SwipeController.applySettle(controller, dx, dy);
    }

    @Override
    public void onFling(float dx, float dy) {
        OffsetTracker offsetTracker = controller.offsetTracker;
        SwipeTarget target = this.handler;
        // Uses the handler given to this adapter, not controller.target, together with the offset
        // stored by onOffset.
        float offset = offsetTracker.unclampOffset(dy, target);
        ((HistoryPanel) target).updateScroll(offset);
    }

    @Override
    public void onOffset(float offset) {
        controller.offsetTracker.offset = offset;
    }
}
