/*
 * Feeds a view's touches to a GestureDetector and turns a fast enough fling into a call to each
 * registered SwipeListener. The exposed listener also passes its own onSwipe calls on to the same
 * list.
 */
package gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

import app.ads.views.DraggableView;

/**
 * Detects swipes (flings) on a view and tells its listeners; attach {@code listener} as the
 * touch listener of the view.
 */
public class SwipeTracker {
    public final DraggableView parent;
    public final ArrayList<SwipeListener> listeners = new ArrayList<>();
    public final SwipeListener listener;

    public SwipeTracker(DraggableView parent) {
        this.parent = parent;
        // The minimum fling speed comes from ViewConfiguration and is scaled to the screen
        // density.
        final int minVelocity = ViewConfiguration.get(parent.view.getContext()).getScaledMinimumFlingVelocity();
        final GestureDetector detector = new GestureDetector(parent.view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                // The faster axis decides: with minVelocity 50, velocityX -30 and velocityY 80, 80
                // is at least 50, so it counts as a swipe.
                if (Math.max(Math.abs(velocityX), Math.abs(velocityY)) < minVelocity) {
                    return false;
                }
                notifySwipe();
                return true;
            }
        });
        this.listener = new SwipeListener() {
            @Override
            public void onSwipe() {
                notifySwipe();
            }

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returns the detector's result, so the view's own touch handling runs for touches
                // the detector does not consume.
                return detector.onTouchEvent(event);
            }
        };
    }

    void notifySwipe() {
        // Iterates over a copy, so a listener may unsubscribe during notification without breaking
        // the loop.
        for (SwipeListener swipeListener : new ArrayList<>(listeners)) {
            swipeListener.onSwipe();
        }
    }
}
