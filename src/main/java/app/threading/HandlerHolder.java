package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import actions.Action;
import historypanel.PanelAnimationAction;
import threading.ExecutionContext;

/**
 * Runs ad actions on the main thread through one shared handler. Clearing the handler's queue and
 * advancing generation drops every action posted before.
 */
public final class HandlerHolder implements ExecutionContext, Scheduler, app.handler.Handler {
    public final Handler handler;
    public int generation;
    public final Map<Action, Runnable> pending = new HashMap<>();

    public HandlerHolder() {
        this(new Handler(Looper.getMainLooper()));
    }

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void postOnUiThread(Action action) {
        invokeDelayed(action, 0);
    }

    /** Posting an action again replaces its earlier, not yet run, posting. */
    @Override
    public void invokeDelayed(final Action action, int delay) {
        cancelAction(action);
        final int postedGeneration = this.generation;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                pending.remove(action);
                if (postedGeneration == generation) {
                    action.Invoke();
                }
            }
        };
        this.pending.put(action, runnable);
        this.handler.postDelayed(runnable, delay);
    }

    @Override
    public void cancelAction(Action action) {
        Runnable runnable = this.pending.remove(action);
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }
    }

    /** The shared handler keeps no status. */
    @Override
    public void reportStatus(PanelAnimationAction status) {
    }
}
