package events;

/**
 * A callback that takes one value.
 */
public interface Consumer<T> {
    void accept(T value);
}
