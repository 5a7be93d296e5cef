package delegates;

/**
 * An event: raising it calls each handler with the sender and the arguments.
 */
public class Signal<T> extends EventSource<T> {
}
