package functions;

/**
 * Maps two values to one.
 */
public interface BiFunction<T, U, R> {
    R apply(T first, U second);
}
