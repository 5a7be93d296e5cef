package events;

import delegates.BiConsumer;

/**
 * An event whose handlers get the sender and the event arguments.
 */
public interface Sequence<T> {
    void add(BiConsumer<Object, T> handler);

    void remove(BiConsumer<Object, T> handler);
}
