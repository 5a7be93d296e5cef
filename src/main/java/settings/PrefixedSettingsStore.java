package settings;

import android.content.SharedPreferences;

/** Settings whose keys all carry a fixed prefix, kept in the given store's preferences. */
public class PrefixedSettingsStore extends SettingsStore {

    private final SettingsStore store;
    private final String prefix;

    public PrefixedSettingsStore(SettingsStore store, String prefix) {
        this.store = store;
        this.prefix = prefix;
    }

    @Override
    protected SharedPreferences preferences() {
        return store.preferences();
    }

    @Override
    protected String key(String key) {
        return store.key(prefix + key);
    }
}
