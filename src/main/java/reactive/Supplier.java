package reactive;

/** Gives a value. */
public interface Supplier<T> {

    T get();
}
