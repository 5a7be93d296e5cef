package common;

import android.content.SharedPreferences;

import app.settings5.BooleanPreferenceDelegate;

import kotlin.jvm.functions.Function1;

/**
 * Property delegates backed by shared preferences.
 */
public final class PreferenceDelegates {
    private PreferenceDelegates() {
    }

    /**
     * A boolean preference, false until set, whose key the function gives from the property.
     */
    public static BooleanPreferenceDelegate booleanPreference(SharedPreferences preferences, Function1 keyProvider) {
        return new BooleanPreferenceDelegate(preferences, keyProvider, false);
    }
}
