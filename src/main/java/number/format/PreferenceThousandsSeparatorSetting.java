/*
 * Stores the thousands-separator choice as an int under "THOUSANDS_SEPARATOR" in SettingsStore and
 * maps it back through the array that t_2.e(5) returns.
 */
package number.format;

import androidx.datastore.preferences.protobuf.t_2;

import storage.SettingsStore;

public final class PreferenceThousandsSeparatorSetting implements ThousandsSeparatorSetting {

    public final SettingsStore storage;

    public PreferenceThousandsSeparatorSetting(SettingsStore storage) {
        this.storage = storage;
    }

    @Override
    public final int getSeparatorIndex() {
        var defaultValue = 0;
        var value = storage.getInt(defaultValue, "THOUSANDS_SEPARATOR");
        // An absent key reads as 0, which selects the first element.
        return t_2.e(5)[value];
    }

    @Override
    public final boolean isThousandsSeparatorEnabled() {
        // Reports whether a value was ever saved, not what that value is.
        return storage.contains("THOUSANDS_SEPARATOR");
    }

    @Override
    public final void isEnabled() {
    }

    @Override
    public final void setSeparatorIndex(int i) {
        // Callers pass a value one higher than the stored position, and 0 throws
        // NullPointerException. For example, 3 is stored as 2, which getSeparatorIndex later uses
        // as the array position.
        if (i == 0)
            throw null;
        int position = i - 1;
        storage.putInt(position, "THOUSANDS_SEPARATOR");
    }
}
