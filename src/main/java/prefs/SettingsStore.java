package prefs;

/** The app's key-value settings (see {@link settings.SettingsStore}). */
public class SettingsStore extends settings.SettingsStore {

    public SettingsStore() {
    }

    /** A store whose keys all carry the prefix, kept in the base store's preferences. */
    protected SettingsStore(settings.SettingsStore base, String prefix) {
        super(base, prefix);
    }
}
