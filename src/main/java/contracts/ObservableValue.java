package contracts;

/**
 * A value that can be read and set, and whose changes can be observed.
 */
public interface ObservableValue<T> extends property.ReadableProperty<T> {
    T getValue();

    void setValue(T value);
}
