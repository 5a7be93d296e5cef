package gestures;

import android.view.MotionEvent;
import android.view.View;

/**
 * Told when the user swipes. As a touch listener it takes no touches itself; the one a
 * SwipeTracker attaches detects the swipes.
 */
public interface SwipeListener extends View.OnTouchListener {
    void onSwipe();

    @Override
    default boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
