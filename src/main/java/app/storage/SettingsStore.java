package app.storage;

import android.content.SharedPreferences;

/**
 * The app's key-value settings (see {@link settings.SettingsStore}).
 */
public class SettingsStore extends storage.SettingsStore {
    public SettingsStore() {
    }

    public SettingsStore(SharedPreferences preferences) {
        super(preferences);
    }
}
