package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrolio.foundation.android.ZenrolioApplication;

/**
 * Key-value settings kept in the app's default SharedPreferences. Numbers take the value first and the key
 * second; strings and booleans take the key first, as the callers use them.
 */
public class SettingsStore {

    private SharedPreferences preferences;
    private final SettingsStore base;
    private final String prefix;

    public SettingsStore() {
        this((SettingsStore) null, null);
    }

    /** A store whose keys all carry the prefix, kept in the base store's preferences (under its own prefix too). */
    protected SettingsStore(SettingsStore base, String prefix) {
        this.base = base;
        this.prefix = prefix;
    }

    public SettingsStore(SharedPreferences preferences) {
        this();
        this.preferences = preferences;
    }

    static SharedPreferences defaultPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    protected SharedPreferences preferences() {
        if (base != null) {
            return base.preferences();
        }
        if (preferences == null) {
            preferences = defaultPreferences(ZenrolioApplication.getInstance());
        }
        return preferences;
    }

    /** The key actually stored for the given one: with the prefixes of this store and its base. */
    protected String key(String key) {
        return base != null ? base.key(prefix + key) : key;
    }

    public boolean contains(String key) {
        return preferences().contains(key(key));
    }

    public void remove(String key) {
        preferences().edit().remove(key(key)).apply();
    }

    public int getInt(int defaultValue, String key) {
        return preferences().getInt(key(key), defaultValue);
    }

    public void putInt(int value, String key) {
        preferences().edit().putInt(key(key), value).apply();
    }

    public void setInt(int value, String key) {
        putInt(value, key);
    }

    public long getLong(long defaultValue, String key) {
        return preferences().getLong(key(key), defaultValue);
    }

    public void putLong(long value, String key) {
        preferences().edit().putLong(key(key), value).apply();
    }

    public void setLong(long value, String key) {
        putLong(value, key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key(key), defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key(key), value).apply();
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences().getString(key(key), defaultValue);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key(key), value).apply();
    }

    public void setString(String key, String value) {
        putString(key, value);
    }
}
