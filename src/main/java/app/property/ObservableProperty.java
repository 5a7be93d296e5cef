/*
 * Holds one value behind the getValue and setValue delegate methods. setValue first asks
 * beforeChange; only when it returns true does it store the new value and then call afterChange
 * with the old and new values. By default both hooks do nothing, and beforeChange always allows
 * the change.
 */
package app.property;

import kotlin.reflect.KProperty;

public abstract class ObservableProperty<V> implements ReadWriteProperty<Object, V> {
    private V value;

    public ObservableProperty(V initialValue) {
        this.value = initialValue;
    }

    public void afterChange(KProperty<?> property, V oldValue, V newValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
    }

    public boolean beforeChange(KProperty<?> property, V oldValue, V newValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        return true;
    }

    @Override // app.property.ReadOnlyProperty
    public V getValue(Object thisRef, KProperty<?> property) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        return this.value;
    }

    @Override // app.property.ReadWriteProperty
    public void setValue(Object thisRef, KProperty<?> property, V value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        // The old value is captured before overwriting so both hooks receive it.
        V oldValue = this.value;
        if (beforeChange(property, oldValue, value)) {
            // Stored before afterChange runs, so a hook that throws leaves the new value already
            // in place.
            this.value = value;
            afterChange(property, oldValue, value);
        }
    }

    @Override
    public String toString() {
        return "ObservableProperty(value=" + this.value + ")";
    }
}
