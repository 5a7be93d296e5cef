package functions;

/**
 * Maps two values to one.
 */
public interface Func2<T, U, R> extends delegates.Func2<T, U, R> {
    R apply(T first, U second);
}
