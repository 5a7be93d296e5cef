package prefs;

/** Settings whose keys all carry a fixed prefix, kept in the given store's preferences. */
public class PrefixedSettingsStore extends SettingsStore {

    private final settings.SettingsStore store;

    public PrefixedSettingsStore(settings.SettingsStore store, String prefix) {
        this.store = new settings.PrefixedSettingsStore(store, prefix);
    }

    @Override
    public boolean contains(String key) {
        return store.contains(key);
    }

    @Override
    public void remove(String key) {
        store.remove(key);
    }

    @Override
    public int getInt(int defaultValue, String key) {
        return store.getInt(defaultValue, key);
    }

    @Override
    public void putInt(int value, String key) {
        store.putInt(value, key);
    }

    @Override
    public long getLong(long defaultValue, String key) {
        return store.getLong(defaultValue, key);
    }

    @Override
    public void putLong(long value, String key) {
        store.putLong(value, key);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return store.getBoolean(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        store.putBoolean(key, value);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return store.getString(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        store.putString(key, value);
    }
}
