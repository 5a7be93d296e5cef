/*
 * Declares onSettled and a boolean tryHandle(Point2) for implementers to define.
 */
package swipe;

import layout.Point2;

public interface SwipeHandler {

    void onSettled();

    boolean tryHandle(Point2 point);
}
