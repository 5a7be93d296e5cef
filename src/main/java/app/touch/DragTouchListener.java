/*
 * Turns a view's raw touch stream into drag callbacks. A down records the start point and pointer,
 * and moves are held back until DragGestureDetector confirms a drag. Then onDragStart fires once
 * and onDrag on every move, and up or cancel ends the gesture with onFling carrying the pointer's
 * velocity. A VelocityTracker collects every event between obtain and recycle.
 */
package app.touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import util.LibraryLoader;

public abstract class DragTouchListener implements View.OnTouchListener {
    public final DragGestureDetector detector;
    public final int maxFlingVelocity;
    public int pointerId;
    public float startX;
    public float startY;
    public VelocityTracker velocityTracker;
    /**
     * Set on the first confirmed move and cleared only in endDrag.
     */
    public boolean dragging = false;

    static {
        LibraryLoader.load("DragTouchListenerDecorator");
    }

    public DragTouchListener(Context context, DragGestureDetector dragGestureDetector) {
        this.detector = dragGestureDetector;
        this.maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
    }

    /**
     * Velocity is computed in pixels per second, capped at maxFlingVelocity, and read for the
     * pointer recorded at down. Whether or not a drag ran, the tracker is recycled and the start
     * is reset to zero; the returned flag becomes onTouch's result for up and cancel.
     */
    public final boolean endDrag(float x, float y) {
        float dx;
        float dy;
        boolean dragging = this.dragging;
        if (dragging) {
            dx = x - this.startX;
            dy = y - this.startY;
            Math.abs(dx);
            Math.abs(dy);
            VelocityTracker velocityTracker = this.velocityTracker;
            velocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
            onFling(x, y, velocityTracker.getXVelocity(this.pointerId), velocityTracker.getYVelocity(this.pointerId));
            this.dragging = false;
        }
        VelocityTracker velocityTracker2 = this.velocityTracker;
        if (velocityTracker2 != null) {
            velocityTracker2.recycle();
            this.velocityTracker = null;
        }
        this.startX = 0.0f;
        this.startY = 0.0f;
        return dragging;
    }

    public abstract void onDrag(float startX, float startY, float currentX, float currentY);

    public abstract void onFling(float x, float y, float velocityX, float velocityY);

    public abstract void onDragStart(float startX, float startY);

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Obtained lazily, so a new gesture after endDrag gets a fresh tracker.
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(motionEvent);
        int action = motionEvent.getAction();
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int actionMasked = action & 255;
        if (actionMasked == 0) {
            this.startX = x;
            this.startY = y;
            this.pointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
            // Claims the gesture only for views that are neither clickable nor long-clickable;
            // otherwise false leaves the view's own click handling in place.
            if (!view.isClickable() && !view.isLongClickable()) {
                return true;
            }
            return false;
        }
        if (actionMasked == 1) {
            return endDrag(x, y);
        }
        if (actionMasked == 2) {
            if (!this.dragging) {
                float downX = this.startX;
                // A zero start point means no down event was recorded
                if (downX != 0.0f || this.startY != 0.0f) {
                    if (!this.detector.isDragConfirmed(downX, this.startY, x, y)) {
                        return false;
                    }
                }
            }
            if (!this.dragging) {
                this.dragging = true;
                // Without a recorded down, including a real down at (0,0), the first move becomes
                // the start point.
                if (this.startX == 0.0f && this.startY == 0.0f) {
                    this.startX = x;
                    this.startY = y;
                }
                onDragStart(this.startX, this.startY);
            }
            onDrag(this.startX, this.startY, x, y);
            return true;
        }
        // Other actions, such as extra pointers, are not consumed.
        if (actionMasked != 3) {
            return false;
        }
        return endDrag(x, y);
    }
}
