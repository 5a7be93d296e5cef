package settings;

/** Settings under a key prefix (see {@link PrefixedSettingsStore}). */
public class PrefixedSettings extends PrefixedSettingsStore {

    public PrefixedSettings(SettingsStore store, String prefix) {
        super(store, prefix);
    }
}
