package delegates;

/**
 * Maps two values to one.
 */
public interface Func2<A, B, R> extends functions.Function2<A, B, R> {
    R apply(A first, B second);
}
