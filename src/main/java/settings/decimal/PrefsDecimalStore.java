/*
 * Keeps the decimal setting as a string under "edittext_decimal" in a SettingsStore, with -1 as
 * the default.
 */
package settings.decimal;

import storage.SettingsStore;

public final class PrefsDecimalStore implements DecimalSettingRepository {
  public static final String defaultValue = String.valueOf(-1);

  public final SettingsStore prefs;

  public PrefsDecimalStore(SettingsStore settingsStore) {
    this.prefs = settingsStore;
  }

  @Override
  public final void isEnabled() {
  }

  @Override
  public final DecimalSetting getDecimal() {
    // A missing, null or empty stored string falls back to "-1". A non-numeric string makes
    // parseInt throw NumberFormatException.
    String string = this.prefs.getString("edittext_decimal", defaultValue);
    String value = defaultValue;
    if (string != null && string.length() != 0) {
      value = string;
    }
    return new DecimalSetting(Integer.parseInt(value));
  }

  @Override
  public final void setDecimal(DecimalSetting setting) {
    this.prefs.putString("edittext_decimal", String.valueOf(setting.value));
  }
}
