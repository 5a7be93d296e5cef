/*
 * Adds the write side, storing a value for a given receiver and property.
 */
package app.property;

import kotlin.reflect.KProperty;

public interface ReadWriteProperty<T, V> extends ReadOnlyProperty<T, V> {
    void setValue(T thisRef, KProperty<?> property, V value);
}
