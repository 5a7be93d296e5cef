/*
 * Kotlin property delegate that stores a boolean in SharedPreferences. keyProvider derives the
 * preference key from the property on the first get or set, and that key is reused for every later
 * call.
 */
package app.settings5;

import android.content.SharedPreferences;

import app.property.ReadWriteProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanPreferenceDelegate implements ReadWriteProperty {
    public final boolean defaultValue;
    public final Function1<KProperty<?>, String> keyProvider;
    public final SharedPreferences preferences;
    /**
     * Null until first access; after that keyProvider is never called again, even if another
     * property is passed in.
     */
    public String cachedKey;

    public BooleanPreferenceDelegate(SharedPreferences preferences, Function1 keyProvider, boolean defaultValue) {
        this.keyProvider = keyProvider;
        this.preferences = preferences;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        if (this.cachedKey == null) {
            this.cachedKey = (String) this.keyProvider.invoke(property);
        }
        // Returns defaultValue when the key has no stored entry.
        return this.preferences.getBoolean(this.cachedKey, this.defaultValue);
    }

    @Override
    public final void setValue(Object thisRef, KProperty property, Object value) {
        // A null value throws NullPointerException and a non-Boolean value throws
        // ClassCastException, before any check runs.
        boolean booleanValue = ((Boolean) value).booleanValue();
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        if (this.cachedKey == null) {
            this.cachedKey = (String) this.keyProvider.invoke(property);
        }
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean(this.cachedKey, booleanValue);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, without reporting whether the write failed.
        editor.apply();
    }
}
