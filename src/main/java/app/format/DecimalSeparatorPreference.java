/*
 * Keeps the decimal-separator choice in SettingsStore under the DECIMAL_SEPARATOR key. It writes
 * the value one lower than given and reads it back as an index into a fixed table.
 */
package app.format;

import androidx.datastore.preferences.protobuf.t_2;

import app.settings.SettingsStore;

public final class DecimalSeparatorPreference implements DecimalSeparatorSetting {
    public final SettingsStore settings;

    public DecimalSeparatorPreference(SettingsStore settings) {
        this.settings = settings;
    }

    @Override
    public final boolean hasSeparator() {
        return settings.contains("DECIMAL_SEPARATOR");
    }

    @Override
    public final int getSeparator() {
        int index = settings.getInt(0, "DECIMAL_SEPARATOR");
        // Maps the stored index to one of the two separator values
        return t_2.e(2)[index];
    }

    @Override
    public final void setSeparator(int separator) {
        // The stored value is one less than the argument: setSeparator(2) writes 1, which
        // getSeparator later uses as the table index.
        settings.putInt(separator - 1, "DECIMAL_SEPARATOR");
    }

    @Override
    public final void isEnabled() {}
}
