package stream;

import callbacks.Consumer;

/** Values over time; each subscriber gets every new value. */
public interface ValueStream<T> {

    void subscribe(Consumer<T> consumer);
}
