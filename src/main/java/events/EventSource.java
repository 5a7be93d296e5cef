package events;

import java.util.ArrayList;
import java.util.List;

/**
 * A source of values that its subscribed listeners receive.
 */
public class EventSource<T> implements stream.ValueStream<T> {
    public final List<Consumer<T>> listeners = new ArrayList<>();

    @Override
    public void subscribe(Consumer<T> listener) {
        listeners.add(listener);
    }

    public void unsubscribe(Consumer<T> listener) {
        listeners.remove(listener);
    }

    /**
     * Gives the value to every listener, in the order they subscribed.
     */
    public void raise(T value) {
        for (Consumer<T> listener : new ArrayList<>(listeners)) {
            listener.accept(value);
        }
    }
}
