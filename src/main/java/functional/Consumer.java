package functional;

/**
 * A callback that takes one value.
 */
public interface Consumer<T> extends callback.Consumer<T>, app.common.Consumer<T>, action.Consumer<T> {
    void accept(T value);
}
