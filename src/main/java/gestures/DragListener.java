package gestures;

import android.content.Context;

import app.touch.DragGestureDetector;
import app.touch.VerticalAwareTouchListener;
import panels.PanelDragListener;

/**
 * The touch listener of a DragHandler: follows vertical drags and hands their start, moves and
 * end to the handler.
 */
public final class DragListener extends VerticalAwareTouchListener implements PanelDragListener {
    public final DragHandler handler;
    private float dragStart;

    public DragListener(Context context, DragGestureDetector detector, DragHandler handler) {
        super(context, detector, false);
        this.handler = handler;
    }

    @Override
    public void beginDrag(float start) {
        dragStart = start;
        handler.notifyStart(start);
    }

    @Override
    public void updateDrag(float start, float current) {
        handler.notifyMove(start, current);
    }

    @Override
    public void finishDrag(float position, float velocity) {
        handler.notifyEnd(position - dragStart, velocity);
    }
}
