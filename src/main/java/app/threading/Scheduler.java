package app.threading;

import actions.Action;

/**
 * Runs actions later on the thread it belongs to.
 */
public interface Scheduler {
    void invokeDelayed(Action action, int delayMillis);
}
