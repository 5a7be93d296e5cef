package util;

/** A mutable reference to one value. */
public final class Holder<T> {

    public T value;

    public Holder() {
    }

    public Holder(T value) {
        this.value = value;
    }
}
