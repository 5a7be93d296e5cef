/*
 * On the first draw it posts the action to the front of the main thread's queue, then posts a
 * second task built from this listener and the window.
 */
package app.window;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.fragment.app.c_2;

public final class FirstDrawListener implements ViewTreeObserver.OnDrawListener {
    public final Runnable action;
    public boolean drawn;
    public final Handler handler;
    public final Window window;

    public FirstDrawListener(Window window, Runnable runnable) {
        this.action = runnable;
        this.window = window;
        // The handler is bound to the main looper whatever thread builds this listener, so both
        // posted tasks run on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onDraw() {
        // drawn makes every draw after the first one a no-op.
        if (this.drawn) {
            return;
        }
        this.drawn = true;
        this.handler.postAtFrontOfQueue(this.action);
        this.handler.post(new c_2(11, this, this.window));
    }
}
