package scheduling;

/** Runs actions later on the UI thread. */
public interface Scheduler {

    /** Runs the action as soon as the UI thread is free. */
    default void post(actions.Action action) {
        invokeDelayed(action, 0);
    }

    void invokeDelayed(actions.Action action, int delayMillis);
}
