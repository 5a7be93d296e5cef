/*
 * Schedules actions on the main looper's Handler, either at once or after a delay, and keeps one
 * Runnable per action in a map so that cancelAction can find it and pull it from the queue. The
 * Runnable removes its own map entry before it runs the action, so an action that has run no
 * longer counts as pending.
 */
package execution;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import actions.Action;
import historypanel.PanelAnimationAction;

/**
 * Runs actions on the main thread, at once or after a delay, and can cancel those not yet run.
 */
public class ExecutionContext implements threading.ExecutionContext {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Action, Runnable> pending = new HashMap<>();

    private synchronized Runnable runnableFor(final Action action) {
        // Reuses the Runnable of an action that is still pending, so that removeCallbacks in
        // cancelAction matches what was posted.
        Runnable runnable = pending.get(action);
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    synchronized (ExecutionContext.this) {
                        // The entry is removed before Invoke, so an action that posts itself again
                        // gets a new entry.
                        pending.remove(action);
                    }
                    action.Invoke();
                }
            };
            pending.put(action, runnable);
        }
        return runnable;
    }

    @Override
    public void postOnUiThread(Action action) {
        handler.post(runnableFor(action));
    }

    @Override
    public void invokeDelayed(Action action, int delayMilliseconds) {
        handler.postDelayed(runnableFor(action), delayMilliseconds);
    }

    @Override
    public void cancelAction(Action action) {
        Runnable runnable;
        synchronized (this) {
            // The map is changed under the lock and the Handler is called outside it.
            runnable = pending.remove(action);
        }
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void reportStatus(PanelAnimationAction status) {
    }
}
