package functions;

/**
 * A one-argument function, usable where Kotlin takes a (P) -> R.
 */
public interface Function1<P, R> extends kotlin.jvm.functions.Function1<P, R> {
    default R apply(P value) {
        return invoke(value);
    }
}
