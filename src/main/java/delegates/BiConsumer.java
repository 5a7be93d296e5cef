package delegates;

/**
 * An event handler that takes the sender and the event arguments.
 */
public interface BiConsumer<T, U> {
    void Invoke(T sender, U args);
}
