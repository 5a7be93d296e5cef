package functions;

/**
 * Maps two values to one.
 */
public interface Function2<A, B, R> {
    R apply(A first, B second);
}
