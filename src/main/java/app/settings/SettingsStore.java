package app.settings;

import android.content.SharedPreferences;

/**
 * The app's key-value settings (see {@link settings.SettingsStore}), with an explicit save.
 */
public class SettingsStore extends settings.SettingsStore {
    public SettingsStore() {
    }

    public SettingsStore(SharedPreferences preferences) {
        super(preferences);
    }

    /**
     * Writes the settings to disk now and waits for it; the setters only schedule the write.
     */
    public void save() {
        preferences().edit().commit();
    }
}
