package functions;

/**
 * Gives a value on demand.
 */
public interface Supplier<T> {
    T get();
}
