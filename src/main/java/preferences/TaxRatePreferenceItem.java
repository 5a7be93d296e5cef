package preferences;

import taxrate.TaxRateSetting;

/** The tax rate entry of the settings screen. */
public interface TaxRatePreferenceItem extends TaxRateSetting {
}
