package common;

import layout.Point2;
import swipe.SwipeHandler;

/**
 * A swipe target that takes no touches.
 */
public class EmptyTarget implements SwipeHandler {
    @Override
    public void onSettled() {
    }

    /**
     * Handles no touch, so a drag started on it moves nothing.
     */
    @Override
    public boolean tryHandle(Point2 point) {
        return false;
    }
}
