package settings;

/** Settings whose keys all carry a fixed prefix, kept in the given store's preferences. */
public class PrefixedSettingsStore extends SettingsStore {

    public PrefixedSettingsStore(SettingsStore store, String prefix) {
        super(store, prefix);
    }
}
