package delegates;

/**
 * A callback that takes one value.
 */
public interface Consumer<T> extends reactive.Consumer<T> {
    void accept(T value);

    default void invoke(T value) {
        accept(value);
    }
}
