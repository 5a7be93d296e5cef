/*
 * Persists the grand-total indicator choice in SettingsStore as an enum ordinal under a single
 * key.
 */
package app.grandtotal;

import settings.SettingsStore;

public final class GrandTotalIndicatorStorage implements GrandTotalIndicatorSetting {
    public final SettingsStore store;

    public GrandTotalIndicatorStorage(SettingsStore store) {
        this.store = store;
    }

    @Override
    public final void setGrandTotalIndicator(GrandTotalIndicator setting) {
        // Only the ordinal is saved, so reordering the enum constants changes what saved values
        // mean.
        this.store.setInt(setting.ordinal(), "GrandTotalIndicatorSetting");
    }

    @Override
    public final GrandTotalIndicator getGrandTotalIndicator() {
        // An unset key reads as 1, the second constant; a stored ordinal outside the enum's range
        // throws ArrayIndexOutOfBoundsException.
        return GrandTotalIndicator.values()[this.store.getInt(1, "GrandTotalIndicatorSetting")];
    }

    @Override
    public final void isEnabled() {

    }
}
