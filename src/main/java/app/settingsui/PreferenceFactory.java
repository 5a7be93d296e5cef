/*
 * Builds the settings preferences for tax rate, decimal places and the grand-total indicator, and
 * keeps their summaries in step with stored values. Each create method makes a non-persistent
 * preference. The tax rate and list preferences also fill in their entries, derive the summary and
 * selected index from a repository or setting, and attach the caller's click and change listeners.
 * The on...Changed handlers write the new value back to its store, refresh the summary and
 * dispatch an analytics event. The separator helpers map between locale characters, stored modes
 * and display labels.
 */
package app.settingsui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.datastore.preferences.protobuf.t_2;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.calculator.droidphone.settings.views.EmptyPreference;
import com.zenrolio.calculator.droidphone.settings.views.FixedHeightEditTextPreference;
import com.zenrolio.calculator.droidphone.settings.views.FixedHeightListPreference;

import java.io.Serializable;

import analytics.Event;
import analytics.EventParam;
import app.calculator2.CalculatorConfig;
import settings.decimal.DecimalSetting;
import settings.decimal.DecimalSettingRepository;
import app.format.DecimalSeparatorSetting;
import app.grandtotal.GrandTotalIndicator;
import app.grandtotal.GrandTotalIndicatorSetting;
import number.format.ThousandsSeparatorSetting;
import logging.EventTracker;
import app.calculator3.LocaleNumberFormat;
import plan.PlanIndex;
import app.tax.TaxRateRepository;
import finance.TaxRate;
import util.Strings;

/** Creates UI (Preferences) for different settings. */
public final class PreferenceFactory {

  /**
   * Renders the stored rate with the locale's decimal separator and a percent sign. For example, a
   * rate that prints as "7.5" under a comma locale becomes "7,5%" before it is passed to setSummary. Throws
   * ClassCastException if the configured number format is not a LocaleNumberFormat.
   */
  public static void updateTaxRateSummary(Preference taxRatePreference, TaxRate taxRate) {
    char localeSeparator = ((LocaleNumberFormat) CalculatorConfig.getCalculator()).decimalSeparator;
    String rateText = taxRate.rate.toString().replace('.', localeSeparator);
    taxRatePreference.setSummary(rateText + '%');
  }

  public static void onDecimalPortionChanged(Context activity, DecimalSettingRepository repository, ListPreference decimalPortion, Object newValue) {
    // newValue must be a numeric String. Otherwise parseInt throws NumberFormatException before
    // anything is stored.
    int value = Integer.parseInt((String) newValue);
    repository.setDecimal(new DecimalSetting(value));
    updateDecimalPortionSummary(activity, decimalPortion, newValue.toString());
    EventTracker.dispatch(
        new Event("SettingsChangePrecision", new EventParam<>(newValue.toString(), "Decimal")));
  }

  public static void onGrandTotalIndicatorChanged(Context activity, GrandTotalIndicatorSetting setting, ListPreference grandTotalIndicator,
      Object newValue) {
    String value = (String) newValue;
    int mode = Integer.parseInt(value);
    // The parsed number indexes GrandTotalIndicator.values() directly, so "2" selects the third
    // constant. A number outside the enum's range throws ArrayIndexOutOfBoundsException before
    // anything is stored.
    GrandTotalIndicator gtValue = GrandTotalIndicator.values()[mode];
    setting.setGrandTotalIndicator(gtValue);

    String[] entryList = new String[]{String.valueOf(0), String.valueOf(1),
        String.valueOf(2)};
      // lower equals mode whenever value is exactly "0", "1" or "2". A spelling such as "02"
      // parses to 2 but matches no entry, so the setting is stored while the summary and selection
      // stay as they were.
      int lower = indexOfString(value, entryList);
      if (lower != -1) {
        String[] values = new String[]{activity.getResources().getString(R.string.grand_total_indicator_off_value), activity.getResources().getString(R.string.grand_total_indicator_without_value),
            activity.getResources().getString(R.string.grand_total_indicator_with_value)};
        String entry = values[lower];
        grandTotalIndicator.setSummary(entry);
        grandTotalIndicator.setValueIndex(lower);
      }

    EventTracker.dispatch(
        new Event("SettingsChangeGTIndicator", new EventParam<>(gtValue.name().toLowerCase(), "GTIndicator")));
  }

  public static void updateDecimalPortionSummary(Context activity, ListPreference decimalPortion, String value) {
    // The index found in decimal_portion_values is also used in decimal_portion_keys, so the two
    // arrays must be parallel. When no value matches, the preference is left untouched.
    int lower = indexOfString(value, activity.getResources().getStringArray(R.array.decimal_portion_values));
    if (lower != -1) {
      String summary;
      // Index 0 is the automatic option and gets a fixed label. Any other index uses its key text:
      // "1" picks the singular string, and any other key, such as "3", is formatted into
      // subtitle_floating_plural.
      if (lower == 0) {
        summary = activity.getResources().getString(R.string.decimal_portion_auto);
      } else {
        String currentKey =  activity.getResources().getStringArray(R.array.decimal_portion_keys)[lower];
        if ("1".equals(currentKey)) {
          summary = activity.getString(R.string.subtitle_floating_singular);
        } else {
          summary = activity.getString(R.string.subtitle_floating_plural, currentKey);
        }
      }
      decimalPortion.setSummary(summary);
      decimalPortion.setValueIndex(lower);
    }
  }

  /**
   * Linear search by equals that returns the first matching index, or -1 when none matches. A null
   * entry never matches, but a null array element throws NullPointerException.
   */
  public static int indexOfString(String entry, String[] array) {
    for (int i = 0; i < array.length; ++i) {
      if (array[i].equals(entry)) {
        return i;
      }
    }
    return -1;
  }

  public static int resolveDecimalSeparatorMode(final DecimalSeparatorSetting decimalSeparatorSetting) {
    // A stored separator wins. Otherwise the mode is derived from the calculator's number format,
    // which must be a LocaleNumberFormat or the cast throws.
    if (decimalSeparatorSetting.hasSeparator()) {
      return decimalSeparatorSetting.getSeparator();
    } else {
      char decimalSeparator = ((LocaleNumberFormat) CalculatorConfig.getCalculator()).decimalSeparator;
      // Pick the separator mode whose character matches the locale's one
      for (int mode : t_2.e(2)) {
        if (PlanIndex.decimalSeparatorChar(mode) == decimalSeparator) {
          return mode;
        }
      }
      return 1;
    }
  }

  public static int resolveThousandsSeparatorMode(final ThousandsSeparatorSetting setting) {
    if (setting.isThousandsSeparatorEnabled()) {
      return setting.getSeparatorIndex();
    } else {
      char groupingSeparator = ((LocaleNumberFormat) CalculatorConfig.getCalculator()).groupingSeparator;
      // Pick the separator mode whose character matches the locale's one
      for (int mode : t_2.e(5)) {
        if (Strings.thousandsSeparatorChar(mode) == groupingSeparator) {
          return mode;
        }
      }
      // With no matching mode, a space-like grouping separator gives mode 3 and any other
      // character gives mode 1. isSpaceChar also catches Unicode no-break spaces such as U+00A0,
      // which isWhitespace does not count.
      return Character.isSpaceChar(groupingSeparator) || Character.isWhitespace(groupingSeparator)
          ? 3 : 1;
    }
  }

  @NonNull
  public static FixedHeightEditTextPreference createTaxRatePreference(Context activity, TaxRateRepository taxRateRepository,
      Preference.OnPreferenceClickListener dialogPreferenceController, Preference.OnPreferenceChangeListener taxRateClickListener) {
    TaxRate settingValue = taxRateRepository.getTaxRate();
    // The edit text starts from the repository's rate. setPersistent(false) keeps the preference
    // from writing its own stored value.
    String dialogMessage = settingValue.rate.toString();

    FixedHeightEditTextPreference taxRatePreference = new FixedHeightEditTextPreference(activity);
    taxRatePreference.setPersistent(false);
    taxRatePreference.setKey("TaxRateSetting");
    taxRatePreference.setText(dialogMessage);
    taxRatePreference.setTitle(R.string.preferences_title_tax_rate);
    taxRatePreference.setDialogTitle(activity.getString(R.string.preferences_title_tax_rate));
    taxRatePreference.setDialogLayoutResource(R.layout.dialog_tax_rate_input_layout);
    taxRatePreference.setOnPreferenceClickListener(dialogPreferenceController);
    taxRatePreference.setOnPreferenceChangeListener(taxRateClickListener);
    updateTaxRateSummary(taxRatePreference, settingValue);
    return taxRatePreference;
  }

  @NonNull
  public static EmptyPreference createEmptyPreference(Context context) {
    final EmptyPreference preference = new EmptyPreference(context);
    preference.setPersistent(false);
    return preference;
  }

  @NonNull
  public static FixedHeightListPreference createDecimalPortionPreference(Context activity, DecimalSettingRepository decimalSettingRepository, Preference.OnPreferenceClickListener dialogPreferenceController,
      Preference.OnPreferenceChangeListener clickListener) {
    FixedHeightListPreference preference = new FixedHeightListPreference(activity);
    preference.setKey("edittext_decimal");
    preference.setPersistent(false);
    preference.setTitle(R.string.title_floating);
    preference.setDialogTitle(activity.getString(R.string.title_floating));
    preference.setEntries(activity.getResources().getTextArray(R.array.decimal_portion_keys));
    preference.setEntryValues(activity.getResources().getTextArray(R.array.decimal_portion_values));
    // The stored decimal count is turned into its string form, for example 2 becomes "2", to find
    // its entry value. A count not listed in decimal_portion_values leaves the summary and
    // selection unset.
    updateDecimalPortionSummary(activity, preference, String.valueOf(decimalSettingRepository.getDecimal().value));
    preference.setOnPreferenceChangeListener(clickListener);
    preference.setOnPreferenceClickListener(dialogPreferenceController);
    return preference;
  }

  @NonNull
  public static FixedHeightListPreference createGrandTotalPreference(Context activity, GrandTotalIndicatorSetting setting, Preference.OnPreferenceClickListener dialogPreferenceController,
      Preference.OnPreferenceChangeListener clickListener) {
    FixedHeightListPreference preference = new FixedHeightListPreference(activity);
    preference.setKey("GrandTotalIndicatorSetting");
    preference.setPersistent(false);
    preference.setTitle(R.string.preferences_title_grand_total_indicator);
    preference.setDialogTitle(activity.getString(R.string.preferences_title_grand_total_indicator));
    // Entries and entry values are parallel: label i belongs to value String.valueOf(i).
    preference.setEntries(new String[]{activity.getResources().getString(R.string.grand_total_indicator_off_value), activity.getResources().getString(R.string.grand_total_indicator_without_value),
        activity.getResources().getString(R.string.grand_total_indicator_with_value)});
    // The entry values are the strings of the enum ordinals that onGrandTotalIndicatorChanged
    // parses back into GrandTotalIndicator constants.
    preference.setEntryValues(new String[]{String.valueOf(0), String.valueOf(1), String.valueOf(2)});
    GrandTotalIndicator grandTotalIndicator = setting.getGrandTotalIndicator();
    int grandTotalIndicatorValue = grandTotalIndicator.ordinal();
    // The ordinal's string is looked up among "0", "1" and "2", so index and ordinal coincide. An
    // ordinal of 3 or more finds no match and leaves the summary and value unset.
    int index = indexOfString(String.valueOf(grandTotalIndicatorValue),
        new String[]{String.valueOf(0), String.valueOf(1), String.valueOf(2)});
    if (index != -1) {
      String[] entries = new String[]{activity.getResources().getString(R.string.grand_total_indicator_off_value), activity.getResources().getString(R.string.grand_total_indicator_without_value),
          activity.getResources().getString(R.string.grand_total_indicator_with_value)};
      preference.setSummary(entries[index]);
      preference.setValueIndex(index);
    }
    preference.setOnPreferenceChangeListener(clickListener);
    preference.setOnPreferenceClickListener(dialogPreferenceController);
    return preference;
  }

  public static String[] thousandsSeparatorEntries(Context activity) {
    // Each label is the separator name followed directly by its description, with nothing inserted
    // between the two. Positions 0 to 4 are none, comma, space, point and apostrophe.
    String[] entries = new String[5];
    entries[0] = activity.getResources().getString(R.string.separator_none) + activity.getResources().getString(
        R.string.thousands_separator_none_description);
    entries[1] = activity.getResources().getString(R.string.separator_comma) + activity.getResources().getString(
        R.string.thousands_separator_comma_description);
    entries[2] = activity.getResources().getString(R.string.separator_space) + activity.getResources().getString(
        R.string.thousands_separator_space_description);
    entries[3] = activity.getResources().getString(R.string.separator_point) + activity.getResources().getString(
        R.string.thousands_separator_point_description);
    entries[4] = activity.getResources().getString(R.string.separator_apostrophe) + activity.getResources().getString(
        R.string.thousands_separator_apostrophe_description);
    return entries;
  }

  public static String[] decimalSeparatorEntries(Context activity) {
    // Two labels, built the same way: point at index 0 and comma at index 1.
    String[] entries = new String[2];
    entries[0] = activity.getResources().getString(R.string.separator_point) + activity.getResources().getString(R.string.decimal_separator_point_description);
    entries[1] = activity.getResources().getString(R.string.separator_comma) + activity.getResources().getString(R.string.decimal_separator_comma_description);
    return entries;
  }
}
