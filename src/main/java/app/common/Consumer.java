package app.common;

/**
 * Receives one value.
 */
public interface Consumer<T> {
    void accept(T value);
}
