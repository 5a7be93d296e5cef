package app.functional;

/**
 * A one-argument function; keypad maps use it to pick a task from the entry actions.
 */
public interface Function<T, R> {
    R apply(T t);

    default R Invoke(T t) {
        return apply(t);
    }
}
