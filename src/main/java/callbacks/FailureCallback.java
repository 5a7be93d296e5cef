package callbacks;

/**
 * Told when a task fails.
 */
public interface FailureCallback {
    void notifyFailure(Throwable exception);
}
