package storage;

/** The app's key-value settings (see {@link settings.SettingsStore}). */
public class SettingsStore extends settings.SettingsStore {

    public SettingsStore() {
    }
}
