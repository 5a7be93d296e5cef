package app.window;

import android.view.View;

import tasks.AttachTask;

/**
 * Runs its action the first time the view is attached to a window. It removes itself beforehand so
 * that later attaches do nothing, and it ignores detaches.
 */
public final class AttachStateRunner implements View.OnAttachStateChangeListener {
    public final Runnable action;
    public final View view;

    public AttachStateRunner(View view, AttachTask action) {
        this.view = view;
        this.action = action;
    }

    @Override 
    public final void onViewAttachedToWindow(View v) {
        this.view.removeOnAttachStateChangeListener(this);
        this.action.run();
    }

    @Override 
    public final void onViewDetachedFromWindow(View v) {
    }
}
