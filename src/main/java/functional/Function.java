package functional;

/**
 * Maps one value to another.
 */
public interface Function<T, R> extends delegates.Func<T, R> {
    R apply(T value);
}
