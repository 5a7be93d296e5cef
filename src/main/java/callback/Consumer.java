package callback;

/**
 * A callback that takes one value.
 */
public interface Consumer<T> extends app.common.Consumer<T>, delegates.Consumer<T> {
    void accept(T value);
}
