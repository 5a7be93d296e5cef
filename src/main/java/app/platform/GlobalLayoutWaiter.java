/*
 * Layout listener that runs an action exactly once, on the first global layout in which the view
 * has a positive width and height.
 */
package app.platform;

import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutWaiter implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final Runnable action;

    public GlobalLayoutWaiter(View view, Runnable action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onGlobalLayout() {
        var view = this.view;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            // Removing the listener before running the action stops it from firing again on later
            // layouts.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            action.run();
        } else {
            // A view still at 0x100, for example, requests another layout pass and waits for the
            // next callback.
            view.requestLayout();
        }
    }
}
