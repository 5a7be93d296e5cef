package stream;

import events.Consumer;

/** Values over time; each subscriber gets every new value. events.EventSource is one. */
public interface ValueStream<T> {

    void subscribe(Consumer<T> consumer);
}
