package functional;

/**
 * Gives a value on demand.
 */
public interface Supplier<T> extends reactive.Supplier<T> {
    T get();
}
