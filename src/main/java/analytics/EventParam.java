/*
 * A value paired with a name, where equality and hashing both combine name and value, so equal
 * params hash alike; of and create build identical instances.
 */
package analytics;

import java.util.Objects;

/**
 * A named value attached to an analytics event.
 */
public class EventParam<T> {
    private final T value;
    private final String name;

    public EventParam(T value, String name) {
        this.value = value;
        this.name = name;
    }

    public static <T> EventParam<T> of(T value, String name) {
        return new EventParam<>(value, name);
    }

    public static <T> EventParam<T> create(T value, String name) {
        return new EventParam<>(value, name);
    }

    public T getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventParam)) {
            return false;
        }
        EventParam<?> param = (EventParam<?>) other;
        // Objects.equals lets a null name or value match only another null.
        return Objects.equals(name, param.name) && Objects.equals(value, param.value);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode maps null to 0, so a param with null name and value hashes to 31*0+0 =
        // 0.
        return 31 * Objects.hashCode(name) + Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
