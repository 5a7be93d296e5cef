package callbacks;

/**
 * Told when a task completes.
 */
public interface CompletionCallback {
    void notifyOnExecutor();
}
