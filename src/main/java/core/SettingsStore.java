/*
 * Reads and writes integer settings through one SharedPreferences instance, which defaults to the
 * application's default preferences.
 */
package core;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.zenrolio.foundation.android.ZenrolioApplication;

/**
 * Application settings kept in the default shared preferences.
 */
public class SettingsStore {
    private final SharedPreferences preferences;

    public SettingsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SettingsStore() {
        // The application instance serves as the context for finding the default preferences.
        this(PreferenceManager.getDefaultSharedPreferences(ZenrolioApplication.getInstance()));
    }

    /**
     * The default comes first and the key second, which is the reverse of
     * SharedPreferences.getInt.
     */
    public int getInt(int defaultValue, String key) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(int value, String key) {
        // apply() writes to memory at once and to disk in the background, so nothing is reported
        // back on failure.
        preferences.edit().putInt(key, value).apply();
    }
}
