package functional;

/**
 * Gives a value on demand.
 */
public interface Supplier<T> {
    T get();
}
