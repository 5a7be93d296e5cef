/*
 * Stores and reads one value in a Fragment's arguments Bundle under a fixed key, acting as a
 * Kotlin read-write property delegate. Reads demand a non-null entry. Writes create the Bundle on
 * first use and pick the typed put method from the value's runtime class, testing subtypes before
 * their supertypes.
 */
package app.arguments;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class FragmentArgumentProperty<T> implements ReadWriteProperty<Object, T> {
    public final String key;

    public FragmentArgumentProperty(String key) {
        this.key = key;
    }

    @Override
    public final T getValue(Object thisRef, KProperty<?> property) {
        // thisRef must be a Fragment; any other owner throws ClassCastException here.
        Fragment fragment = (Fragment) thisRef;
        Bundle arguments = fragment.getArguments();
        Object value = arguments != null ? arguments.get(key) : null;
        // Missing arguments, a missing key and a stored null all end in this exception, so a
        // property must be set before it is read.
        if (value == null) {
            throw new IllegalStateException("Property " + property.getName() + " could not be read");
        }
        // The cast is unchecked, so a value of the wrong type only fails where the caller uses it
        // as T.
        return (T) value;
    }

    @Override
    public final void setValue(Object thisRef, KProperty<?> property, T value) {
        Fragment fragment = (Fragment) thisRef;
        Bundle arguments = fragment.getArguments();
        // The new Bundle is attached to the fragment, so later writes on this fragment go into the
        // same Bundle.
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        if (value instanceof Boolean) {
            arguments.putBoolean(key, (Boolean) value);
        } else if (value instanceof Byte) {
            arguments.putByte(key, ((Number) value).byteValue());
        } else if (value instanceof Character) {
            arguments.putChar(key, (Character) value);
        } else if (value instanceof Double) {
            arguments.putDouble(key, ((Number) value).doubleValue());
        } else if (value instanceof Float) {
            arguments.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Integer) {
            arguments.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            arguments.putLong(key, ((Number) value).longValue());
        } else if (value instanceof Short) {
            arguments.putShort(key, ((Number) value).shortValue());
        } else if (value instanceof IBinder) {
            arguments.putBinder(key, (IBinder) value);
        } else if (value instanceof Size) {
            arguments.putSize(key, (Size) value);
        } else if (value instanceof SizeF) {
            arguments.putSizeF(key, (SizeF) value);
        } else if (value instanceof Bundle) {
            arguments.putBundle(key, (Bundle) value);
        } else if (value instanceof CharSequence) {
            arguments.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Parcelable) {
            arguments.putParcelable(key, (Parcelable) value);
        } else if (value instanceof boolean[]) {
            arguments.putBooleanArray(key, (boolean[]) value);
        } else if (value instanceof byte[]) {
            arguments.putByteArray(key, (byte[]) value);
        } else if (value instanceof char[]) {
            arguments.putCharArray(key, (char[]) value);
        } else if (value instanceof double[]) {
            arguments.putDoubleArray(key, (double[]) value);
        } else if (value instanceof float[]) {
            arguments.putFloatArray(key, (float[]) value);
        } else if (value instanceof int[]) {
            arguments.putIntArray(key, (int[]) value);
        } else if (value instanceof long[]) {
            arguments.putLongArray(key, (long[]) value);
        } else if (value instanceof short[]) {
            arguments.putShortArray(key, (short[]) value);
        } else if (value instanceof Object[]) {
            // The branch follows the array's declared element type, not its contents: a
            // CharSequence[] holding only Strings goes to putCharSequenceArray.
            Class<?> componentType = value.getClass().getComponentType();
            if (componentType == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            if (Parcelable.class.isAssignableFrom(componentType)) {
                arguments.putParcelableArray(key, (Parcelable[]) value);
            } else if (String.class.isAssignableFrom(componentType)) {
                arguments.putStringArray(key, (String[]) value);
            } else if (CharSequence.class.isAssignableFrom(componentType)) {
                arguments.putCharSequenceArray(key, (CharSequence[]) value);
            } else {
                // Any other element type must be Serializable, and the whole array is then stored
                // through putSerializable, e.g. an Integer[].
                if (!Serializable.class.isAssignableFrom(componentType)) {
                    String canonicalName = componentType.getCanonicalName();
                    throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + key
                            + "\"");
                }
                arguments.putSerializable(key, (Serializable) value);
            }
        } else {
            // A value matching no branch above is stored only if it is Serializable, such as an
            // enum constant; otherwise the key and class name are reported.
            if (!(value instanceof Serializable)) {
                String canonicalName = value.getClass().getCanonicalName();
                throw new IllegalArgumentException("Illegal value type " + canonicalName + " for key \"" + key + "\"");
            }
            arguments.putSerializable(key, (Serializable) value);
        }
    }
}
