package callbacks;

/**
 * A parameterless callback.
 */
public interface Callback {
    void call();
}
