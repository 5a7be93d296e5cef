package preferences;

import android.content.SharedPreferences;

/** The app's key-value settings (see {@link settings.SettingsStore}). */
public class SettingsStore extends settings.SettingsStore {

    public SettingsStore() {
    }

    public SettingsStore(SharedPreferences preferences) {
        super(preferences);
    }
}
