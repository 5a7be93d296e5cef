package config;

/**
 * The application's settings store, kept in the default SharedPreferences; the bottom of the SettingsStore
 * chain (see app.preferences.SettingsStore), so it is each of the SettingsStore names.
 */
public class AndroidSettingsStore extends app.preferences.SettingsStore {
    public AndroidSettingsStore() {
    }
}
