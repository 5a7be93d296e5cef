package common;

import layout.Point2;
import swipe.SwipeHandler;

/**
 * A swipe target that moves nothing itself (the main content, whose drags open the history panel).
 */
public class EmptyTarget implements SwipeHandler {
    @Override
    public void onSettled() {
    }

    /**
     * Takes every touch: a drag started on it is reported to the drag callbacks, but moves nothing itself.
     */
    @Override
    public boolean tryHandle(Point2 point) {
        return true;
    }
}
