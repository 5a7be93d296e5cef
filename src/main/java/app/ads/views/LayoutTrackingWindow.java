/*
 * Keeps a window-level view positioned and sized over an anchor view. updateLayoutParams copies
 * the anchor's position in its window and its current size into window layout params. The inner
 * listener registers itself on the anchor when constructed, and on every anchor layout change it
 * reapplies those params through the WindowManager and lays the view out to match. removeSelf
 * detaches that listener so the anchor stops calling back.
 */
package app.ads.views;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public final class LayoutTrackingWindow extends WindowViewNode {

    public final View anchorView;
    public LayoutChangeListener layoutListener;

    public LayoutTrackingWindow(View anchorView, boolean isTouchable) {
        super(anchorView.getContext(), isTouchable);
        this.anchorView = anchorView;
    }

    public final void updateLayoutParams(WindowManager.LayoutParams params) {
        // getLocationInWindow fills this array with x and y, e.g. an anchor at 40,120 in its
        // window gives params.x 40 and params.y 120.
        int[] location = new int[]{0, 0};
        View anchorView = this.anchorView;
        anchorView.getLocationInWindow(location);
        params.x = location[0];
        params.y = location[1];
        final int width = anchorView.getWidth();
        params.width = width;
        final int height = anchorView.getHeight();
        params.height = height;
    }

    @Override
    public final void removeSelf() {
        super.removeSelf();
        LayoutChangeListener listener = this.layoutListener;
        if (listener != null) {
            this.anchorView.removeOnLayoutChangeListener(listener);
            // Cleared so that a later removeSelf does not try to detach the same listener again.
            this.layoutListener = null;
        }
    }

    public final class LayoutChangeListener implements View.OnLayoutChangeListener {

        /**
         * Creating the listener is enough to start tracking; it must also be stored in
         * layoutListener for removeSelf to undo the registration.
         */
        public LayoutChangeListener() {
            anchorView.addOnLayoutChangeListener(this);
        }

        @Override
        public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            LayoutTrackingWindow wrapper = LayoutTrackingWindow.this;
            View bannerTile = wrapper.view;
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) bannerTile.getLayoutParams();
            wrapper.updateLayoutParams(params);
            WindowManager manager = (WindowManager) wrapper.view.getContext().getSystemService(Context.WINDOW_SERVICE);
            manager.updateViewLayout(bannerTile, params);
            // Lays the view out at the new size right away, from 0,0, instead of waiting for the
            // next layout pass.
            bannerTile.layout(0, 0, params.width, params.height);
        }
    }
}
