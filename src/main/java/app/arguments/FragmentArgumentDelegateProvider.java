/*
 * Picks the Bundle key for a fragment argument delegate, using the given key or else PREFIX joined
 * to the property's name.
 */
package app.arguments;

import common.Strings;

import kotlin.reflect.KProperty;

public final class FragmentArgumentDelegateProvider<T> {
    private static final String PREFIX = "com.zenrolio.androidx.";

    public final String key;

    public FragmentArgumentDelegateProvider(String key) {
        this.key = key;
    }

    public final FragmentArgumentProperty<T> provideDelegate(Object thisRef, KProperty<?> property) {
        String key = this.key;
        // A null key with a property named count yields PREFIX + "count".
        String resolvedKey = key == null ? Strings.concat(PREFIX, property.getName()) : key;
        return new FragmentArgumentProperty<>(resolvedKey);
    }
}
