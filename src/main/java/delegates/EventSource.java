package delegates;

import java.util.ArrayList;

import events.Sequence;

/**
 * An event: raising it calls each handler with the sender and the arguments.
 */
public class EventSource<T> implements Sequence<T> {
    private final ArrayList<BiConsumer<Object, T>> handlers = new ArrayList<>();

    @Override
    public void add(BiConsumer<Object, T> handler) {
        handlers.add(handler);
    }

    @Override
    public void remove(BiConsumer<Object, T> handler) {
        handlers.remove(handler);
    }

    /**
     * Calls every handler, in the order they were added.
     */
    public void raise(Object sender, T args) {
        for (BiConsumer<Object, T> handler : new ArrayList<>(handlers)) {
            handler.Invoke(sender, args);
        }
    }
}
