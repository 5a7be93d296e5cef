package threading;

import actions.Action;

import historypanel.PanelAnimationAction;

/** Runs actions on the UI thread, now or after a delay, and can cancel them. */
public interface ExecutionContext {

    void postOnUiThread(Action action);

    void cancelAction(Action action);

    void invokeDelayed(Action action, int delay);

    void reportStatus(PanelAnimationAction status);
}
