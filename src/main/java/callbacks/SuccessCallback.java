package callbacks;

/**
 * Told when a task succeeds, with its result.
 */
public interface SuccessCallback<T> {
    void notifySuccess(T result);
}
