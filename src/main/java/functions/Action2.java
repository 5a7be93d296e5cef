package functions;

/**
 * A callback that takes two values.
 */
public interface Action2<T, U> extends delegates.BiConsumer<T, U> {
    void Invoke(T first, U second);
}
