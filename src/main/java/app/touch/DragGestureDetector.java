/*
 * Decides whether a move from a down point should start a drag, using the system touch slop and
 * the swipe handler's consent.
 */
package app.touch;

import android.view.ViewConfiguration;

import com.zenrolio.foundation.android.ZenrolioApplication;

import layout.Point2;

import swipe.SwipeHandler;

public final class DragGestureDetector {
    public boolean dragConfirmed;
    public float lastX;
    public float lastY;
    public final SwipeHandler host;
    public final int touchSlop;

    public DragGestureDetector(SwipeHandler swipeHandler) {
        this.host = swipeHandler;
        this.touchSlop = ViewConfiguration.get(ZenrolioApplication.getInstance()).getScaledTouchSlop();
    }

    public final boolean isDragConfirmed(float startX, float startY, float x, float y) {
        float dx = x - startX;
        float dy = y - startY;
        // With slop 24, a move of dx 5 and dy 30 qualifies only if tryHandle returns true.
        float absDx = Math.abs(dx);
        float absDy = Math.abs(dy);
        SwipeHandler host = this.host;
        // Both handler calls run on every check, before the distance test, even when the result is
        // false.
        host.onSettled();
        Point2 point = new Point2(startX, startY);
        boolean handled = host.tryHandle(point);
        // A mostly vertical move beyond the touch slop
        return absDy > ((float) this.touchSlop) && absDy > absDx && handled;
    }
}
