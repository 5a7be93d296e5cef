package gestures;

import java.util.ArrayList;

import app.ads.views.DraggableView;
import app.touch.DragGestureDetector;
import drag.PagerDragCallback;
import swipe.SwipeHandler;

/**
 * The drag events of a draggable view: {@code listener} is the touch listener that detects the
 * drags (confirmed by the swipe handler) and tells every callback in {@code listeners}.
 */
public class DragHandler {
    public final DraggableView parent;
    public final ArrayList<PagerDragCallback> listeners = new ArrayList<>();
    public final DragListener listener;

    public DragHandler(DraggableView parent, SwipeHandler handler) {
        this.parent = parent;
        this.listener = new DragListener(parent.view.getContext(), new DragGestureDetector(handler), this);
    }

    /** A drag started at y. */
    void notifyStart(float y) {
        for (PagerDragCallback callback : new ArrayList<>(listeners)) {
            callback.onOffset(y);
        }
    }

    /** The drag that started at startY is now at y. */
    void notifyMove(float startY, float y) {
        for (PagerDragCallback callback : new ArrayList<>(listeners)) {
            callback.onFling(startY, y);
        }
    }

    /** The drag ended after moving distance, at velocity pixels per second. */
    void notifyEnd(float distance, float velocity) {
        for (PagerDragCallback callback : new ArrayList<>(listeners)) {
            callback.onScroll(distance, velocity);
        }
    }
}
