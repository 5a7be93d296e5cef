package scheduling;

/** Runs actions later on the UI thread. */
public interface Scheduler {

    void post(actions.Action action);

    void invokeDelayed(delegates.Action action, int delayMillis);
}
