package functions;

/**
 * A callback that takes one value.
 */
public interface Consumer<T> extends app.common.Consumer<T>, actions.Consumer<T> {
    void accept(T value);
}
