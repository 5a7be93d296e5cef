package app.preferences;

import android.content.SharedPreferences;

/**
 * The app's key-value settings, with double and float setters.
 * The SettingsStore classes of the other packages are the same store under other names: they form one chain
 * (settings, storage, app.storage, prefs, preferences, app.settings, app.preferences, config.AndroidSettingsStore)
 * so that the application's store is each of them.
 */
public class SettingsStore extends app.settings.SettingsStore {
    public SettingsStore() {
    }

    public SettingsStore(SharedPreferences preferences) {
        super(preferences);
    }

    /** A store whose keys all carry the prefix, kept in the base store's preferences. */
    protected SettingsStore(settings.SettingsStore base, String prefix) {
        super(base, prefix);
    }

    /** A double is kept as the long holding its bits, SharedPreferences having no double type. */
    public void setDouble(String key, double value) {
        preferences().edit().putLong(key(key), Double.doubleToRawLongBits(value)).apply();
    }

    public void setFloat(String key, float value) {
        preferences().edit().putFloat(key(key), value).apply();
    }
}
