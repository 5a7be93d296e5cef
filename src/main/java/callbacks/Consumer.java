package callbacks;

/**
 * A callback that takes one value.
 */
public interface Consumer<T> extends events.Consumer<T> {
}
