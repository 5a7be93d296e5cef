/*
 * Adapts DragTouchListener's two-axis callbacks to PanelDragListener's single-axis beginDrag,
 * updateDrag and finishDrag.
 */
package app.touch;

import android.content.Context;

import gestures.DragCallback;

import panels.PanelDragListener;

// Forwards only one axis: x when vertical is set, otherwise y
public abstract class VerticalAwareTouchListener extends DragTouchListener implements DragCallback {
    /**
     * Fixed at construction; decides which coordinate and velocity component each callback
     * forwards.
     */
    public final boolean vertical;

    public VerticalAwareTouchListener(Context context, DragGestureDetector dragGestureDetector, boolean isVertical) {
        super(context, dragGestureDetector);
        this.vertical = isVertical;
    }

    /**
     * Example: with vertical true, a drag from (10, 200) to (40, 210) calls updateDrag(10, 40);
     * with false it calls updateDrag(200, 210).
     */
    @Override // app.touch.DragTouchListener
    public final void onDrag(float startX, float startY, float currentX, float currentY) {
        if (this.vertical) {
            startY = startX;
        }
        if (this.vertical) {
            currentY = currentX;
        }
        ((PanelDragListener) this).updateDrag(startY, currentY);
    }

    /**
     * this is cast to PanelDragListener in each callback, so a subclass that is not one throws
     * ClassCastException.
     */
    @Override // app.touch.DragTouchListener
    public final void onDragStart(float startX, float startY) {
        if (this.vertical) {
            startY = startX;
        }
        ((PanelDragListener) this).beginDrag(startY);
    }

    @Override // app.touch.DragTouchListener
    public final void onFling(float x, float y, float velocityX, float velocityY) {
        if (this.vertical) {
            y = x;
        }
        if (this.vertical) {
            velocityY = velocityX;
        }
        ((PanelDragListener) this).finishDrag(y, velocityY);
    }
}
