package app.preferences;

import android.content.SharedPreferences;

/**
 * The app's key-value settings (see {@link settings.SettingsStore}), with double and float setters.
 */
public class SettingsStore extends settings.SettingsStore {
    public SettingsStore() {
    }

    public SettingsStore(SharedPreferences preferences) {
        super(preferences);
    }

    /** A double is kept as the long holding its bits, SharedPreferences having no double type. */
    public void setDouble(String key, double value) {
        preferences().edit().putLong(key(key), Double.doubleToRawLongBits(value)).apply();
    }

    public void setFloat(String key, float value) {
        preferences().edit().putFloat(key(key), value).apply();
    }
}
