package app.threading;

import app.common.Action;

/**
 * Runs actions later on the thread it belongs to.
 */
public interface Scheduler {
    void invokeDelayed(Action action, int delayMillis);
}
