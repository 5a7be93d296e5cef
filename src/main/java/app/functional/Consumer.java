package app.functional;

/**
 * Entry-action consumer; the task factories take it as a delegates.Consumer.
 */
public interface Consumer<T> extends delegates.Consumer<T> {
}
