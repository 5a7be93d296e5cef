/*
 * Builds the number formats a calculator display needs for one locale, with optional user
 * overrides of the decimal and thousands separators. The constructor writes any chosen separators
 * into the passed DecimalFormatSymbols, which changes that caller's object, and then hands the
 * symbols to applySymbols. applySymbols records both separator characters and builds the integer,
 * scientific and plain decimal formats from them. applySymbols can be called again later to
 * rebuild all three formats from new symbols.
 */
package app.calculator3;

import util.Strings;

import app.calculator2.CalculatorConfig;

import app.format.DecimalSeparatorSetting;

import number.format.ThousandsSeparatorSetting;

import plan.PlanIndex;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class LocaleNumberFormat extends CalculatorConfig {

   public static final int $stable = 0;
   public DecimalFormat integerFormat;
   public DecimalFormat scientificFormat;
   public DecimalFormat decimalFormat;
   public char decimalSeparator;
   public char groupingSeparator;
   public final String country;
   public final String language;
   public final boolean customSymbols;

   public LocaleNumberFormat(Locale locale, DecimalFormatSymbols symbols, DecimalSeparatorSetting decimalSeparatorSetting,
                             ThousandsSeparatorSetting thousandsSeparatorSetting, boolean customSymbols) {
      this.country = locale.getCountry();
      this.language = locale.getLanguage();
      this.customSymbols = customSymbols;
      if (decimalSeparatorSetting.hasSeparator()) {
         symbols.setDecimalSeparator(PlanIndex.toChar(decimalSeparatorSetting.getSeparator()));
      }

      if (thousandsSeparatorSetting.isThousandsSeparatorEnabled()) {
         symbols.setGroupingSeparator(Strings.separatorForIndex(thousandsSeparatorSetting.getSeparatorIndex()));
      }

      // This must run after both overrides so that the cached separators and the formats pick them
      // up.
      this.applySymbols(symbols);
   }

   @Override
   public String getCountry() {
      return this.country;
   }

   @Override
   public String getLanguage() {
      return this.language;
   }

   public final void applySymbols(DecimalFormatSymbols symbols) {
      this.decimalSeparator = symbols.getDecimalSeparator();
      this.groupingSeparator = symbols.getGroupingSeparator();
      // Groups thousands and shows no fraction digits, so with ',' as the grouping character
      // 1234567 gives "1,234,567".
      this.integerFormat = new DecimalFormat("#,##0", symbols);
      // Uses US symbols whatever the locale or overrides, so the mantissa always uses '.' as its
      // decimal point: 12345 gives "1.2345E4".
      this.scientificFormat = new DecimalFormat("0.0###E0", new DecimalFormatSymbols(Locale.US));
      // Allows up to 15 fraction digits and drops trailing zeros, with no grouping, so 2.50 gives
      // "2.5".
      this.decimalFormat = new DecimalFormat("0.###############", symbols);
   }
}
