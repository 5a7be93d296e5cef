package property;

/** A value that can be read. */
public interface ReadableProperty<T> {

    T getValue();
}
