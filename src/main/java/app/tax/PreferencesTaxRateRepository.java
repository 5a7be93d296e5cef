/*
 * Keeps the tax rate in the settings store under one key, caching it in memory after the first
 * read or write.
 */
package app.tax;

import app.observable.StringHelper;

import finance.TaxRate;

import storage.SettingsStore;

public final class PreferencesTaxRateRepository implements TaxRateRepository {
    private static final String TAX_RATE = "TaxRateSetting";
    public final SettingsStore settings;
    public TaxRate taxRate;

    public PreferencesTaxRateRepository(SettingsStore settingsStore) {
        this.settings = settingsStore;
    }

    public final void isEnabled() {
    }

    /**
     * The cache is updated before the store, and the rate's value is saved in its string form.
     */
    public final void setTaxRate(TaxRate taxRate2) {
        this.taxRate = taxRate2;
        String string = taxRate2.value.toString();
        SettingsStore settings2 = this.settings;
        settings2.setString(TAX_RATE, string);
    }

    public final TaxRate getTaxRate() {
        if (this.taxRate == null) {
            String string = this.settings.getString(TAX_RATE);
            // An empty stored string falls back to TaxRate.DEFAULT, which is then cached but not
            // written back.
            this.taxRate = !StringHelper.isEmpty(string) ? new TaxRate(string) : TaxRate.DEFAULT;
        }
        return this.taxRate;
    }
}
