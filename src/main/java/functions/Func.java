package functions;

/**
 * Maps one value to another.
 */
public interface Func<T, R> extends delegates.Func<T, R> {
    R apply(T value);
}
