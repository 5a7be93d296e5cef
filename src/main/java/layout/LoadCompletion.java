/*
 * Action pairing a loader Task2 with its loaded result; invoking it passes the result to that
 * task's callback on the invoking thread.
 */
package layout;

import functions.Action;

public final class LoadCompletion extends Action {
    public final Object result;
    public final DelayedResourceLoader.Task2 task;

    public LoadCompletion(DelayedResourceLoader.Task2 task, Object result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void Invoke() {
        task.callback.accept(result);
    }
}
