/*
 * Turns touch events on a view into four swipe callbacks. onTouch feeds each event to a gesture
 * detector. Its fling handler picks the axis with the larger speed and reports a swipe in that
 * direction when both speed and distance pass fixed limits. Subclasses implement the four onSwipe
 * methods.
 */
package app.ads2;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class SwipeTouchListener implements View.OnTouchListener {

    public final androidx.core.view.GestureDetectorCompat gestureDetector;

    public SwipeTouchListener(Context context) {
        gestureDetector = new androidx.core.view.GestureDetectorCompat(context, new SwipeGestureListener());
    }

    /**
     * Returns the detector's result, so the view consumes an event whenever the detector handles
     * it.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Claiming every down event lets the detector receive the rest of the gesture and report
         * flings.
         */
        @Override
        public final boolean onDown(MotionEvent e) {
            return true;
        }

        /**
         * A swipe needs a speed above 1000 pixels per second and a travel above 20 pixels on the
         * dominant axis; equal speeds go to the vertical axis. For example, velocities (1500, 300)
         * with a move from x 100 to x 40 give diffX -60, so onSwipeLeft runs and true is returned.
         */
        @Override
        public final boolean onFling(MotionEvent down, MotionEvent move, float velocityX, float velocityY) {
            float absVelocityX = Math.abs(velocityX);
            float absVelocityY = Math.abs(velocityY);
            boolean result = false;
            if (absVelocityX > absVelocityY) {
                float diffX = move.getX() - down.getX();
                float absDiffX = Math.abs(diffX);
                if (absVelocityX > 1000 && absDiffX > 20) {
                    if (diffX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    result = true;
                }
            } else {
                float diffY = move.getY() - down.getY();
                float absDiffY = Math.abs(diffY);
                if (absVelocityY > 1000 && absDiffY > 20) {
                    if (diffY > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                    result = true;
                }
            }
            return result;
        }
    }

    public abstract void onSwipeDown();

    public abstract void onSwipeLeft();

    public abstract void onSwipeRight();

    public abstract void onSwipeUp();
}
