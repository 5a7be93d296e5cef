/*
 * Drives the owning DraggableView's config from raw touches. A down on an enabled view calls
 * performFor(1), and an up on a disabled view cancels it.
 */
package app.ads.views;

import android.view.MotionEvent;
import android.view.View;

public final class PressTouchListener implements View.OnTouchListener {

    public final ButtonStateListener host;

    public PressTouchListener(ButtonStateListener paramButtonStateListener) {
        host = paramButtonStateListener;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        ButtonStateListener owner = this.host;
        switch (ev.getAction()) {

            case MotionEvent.ACTION_UP:
                if (!owner.owner.enabled) {
                    owner.owner.config.cancel();
                }
                break;

            case MotionEvent.ACTION_DOWN:
                if (owner.owner.enabled) {
                    owner.owner.config.performFor(1L);
                }
                break;
        }
        // Returning false lets every touch continue to the view's own handling, so clicks and long
        // clicks still fire.
        return false;
    }
}
