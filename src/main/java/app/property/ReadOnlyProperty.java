/*
 * Read side of a property delegate: returns the value for a given receiver and property.
 */
package app.property;

import kotlin.reflect.KProperty;

public interface ReadOnlyProperty<T, V> {
    V getValue(T thisRef, KProperty<?> property);
}
