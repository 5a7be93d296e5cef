package app.touch2;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A parent's touch delegate that offers each event to several delegates, so more than one child
 * can have an expanded touch area.
 */
public final class CompositeTouchDelegate extends TouchDelegate {
    public final List<TouchDelegate> delegates = new ArrayList<>();

    public CompositeTouchDelegate(View view) {
        super(new Rect(), view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        boolean handled = false;
        for (TouchDelegate delegate : this.delegates) {
            // A delegate may move the event onto its own view, so each one gets the original spot.
            event.setLocation(x, y);
            if (delegate.onTouchEvent(event)) {
                handled = true;
            }
        }
        event.setLocation(x, y);
        return handled;
    }
}
