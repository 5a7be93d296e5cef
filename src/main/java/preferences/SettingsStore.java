package preferences;

import android.content.SharedPreferences;

/**
 * The app's key-value settings.
 * The SettingsStore classes of the other packages are the same store under other names: they form one chain
 * (settings, storage, app.storage, prefs, preferences, app.settings, app.preferences, config.AndroidSettingsStore)
 * so that the application's store is each of them.
 */
public class SettingsStore extends prefs.SettingsStore {
    public SettingsStore() {
    }

    public SettingsStore(SharedPreferences preferences) {
        super(preferences);
    }

    /** A store whose keys all carry the prefix, kept in the base store's preferences. */
    protected SettingsStore(settings.SettingsStore base, String prefix) {
        super(base, prefix);
    }
}
