/*
 * Turns a RoundableNumber into display pieces: a sign, the localized digit text and, for
 * out-of-range values, an exponent with its own sign. Separators, grouping and the scientific
 * format come from the LocaleNumberFormat returned by CalculatorConfig.getCalculator(), read at
 * construction time. Typed entries keep their own text, while decimal values are reformatted and
 * stripped of trailing zeros. The static format method turns an exception during this work into an
 * Error display.
 */
package app.fraction;

import app.analytics.AnalyticsEvents;
import app.calculator2.CalculatorConfig;
import app.calculator3.LocaleNumberFormat;
import app.platform2.PlatformSpecific;
import common.LibraryLoader;
import common.LogLevel;
import common.Logger;
import numbers.BigNumber;

public final class FormattedNumber implements DisplayNumber {


    public static final Logger LOG = LibraryLoader.getLogger("FormattedDisplayDecimal", LogLevel.Info);

    public static final FormattedNumber BLANK_DISPLAY = new FormattedNumber(DecimalNumber.BLANK);

    public final String sign;
    public final String text;
    public final boolean empty;
    public final boolean error;
    /**
     * These defaults describe no exponent; only the scientific path sets a non-empty exponent,
     * which toString checks.
     */
    public String exponent = "", exponentSign = "+";

    public FormattedNumber(final RoundableNumber decimal) {
        super();
        //If it's an error, return error as the text
        if (decimal.isError()) {
            text = "Error";
            sign = "";
            empty = false;
            error = true;
            exponent = "";
            exponentSign = "";
        } else {
            sign = decimal.getSign();
            final BigNumber bigValue = decimal.getValue();
            empty = decimal.isEmpty();
            error = false;
            exponent = "";
            exponentSign = "+";
            String decimalString = "";
            // A blank value displays as "0" but keeps empty set, so it can still be told apart
            // from a real zero.
            if (decimal.isEmpty()) {
                decimalString = "0";
            } else {
                if (RoundedValue.isOutOfRange(decimal)) {  //Switch to scientific display
                    final String sciString = ((LocaleNumberFormat) CalculatorConfig.getCalculator()).scientificFormat.format(bigValue);
                    final int eIndex = sciString.indexOf("E");
                    final RoundedValue roundedValue;
                    // No "E" at index 1 or later means there is no exponent to split off, so the
                    // whole string is used and the exponent stays empty.
                    if (eIndex < 1) {
                        roundedValue = new RoundedValue(sciString, 1);
                    } else {
                        String valueString = sciString.substring(0, eIndex);
                        //Strip the sign, it is handled separately
                        valueString = valueString.startsWith("-") ? valueString.substring(1) : valueString;
                        //Normalize any dots to the local setting
                        valueString = valueString.replace('.', ((LocaleNumberFormat) CalculatorConfig.getCalculator()).decimalSeparator);
                        // Example: "-1.5E-7" gives mantissa "1.5" in the locale separator and
                        // exponent -7 for RoundedValue. The displayed exponent and its sign come
                        // from the resulting scale.
                        final String exString = sciString.substring(eIndex + 1);
                        final int value = Integer.parseInt(exString);
                        roundedValue = new RoundedValue(valueString, value);
                    }
                    if (eIndex >= 1) {
                        exponent = Integer.toString(Math.abs(roundedValue.scale));
                        exponentSign = roundedValue.scale < 0 ? "-" : "+";
                    }
                    decimalString = roundedValue.text;
                } else {
                    // Typed entries keep their text. Decimal values are reformatted from the
                    // absolute value because the sign is shown separately.
                    decimalString = decimal.getNumber();
                    if (decimal.isDecimal()) {
                        final BigNumber normalizedDecimal = new BigNumber(bigValue.decimal.abs());
                        decimalString = ((LocaleNumberFormat) CalculatorConfig.getCalculator()).decimalFormat.format(normalizedDecimal);
                    }
                    //Localize decimal contents as appropriate
                    decimalString = decimalString.replace('.', ((LocaleNumberFormat) CalculatorConfig.getCalculator()).decimalSeparator);
                    //Add a leading zero before a bare separator
                    if (decimalString.indexOf(((LocaleNumberFormat) CalculatorConfig.getCalculator()).decimalSeparator) == 0) {
                        decimalString = "0" + decimalString;
                    }
                    final int separatorIndex = decimalString.indexOf(((LocaleNumberFormat) CalculatorConfig.getCalculator()).decimalSeparator);
                    if (separatorIndex != -1) {
                        //Limit the digits shown after the separator
                        final int actualMaxDecimalDigits = Math.max(12 - separatorIndex, 4);
                        final int eLength = Math.min(decimalString.length() - (separatorIndex + 1), actualMaxDecimalDigits);
                        decimalString = decimalString.substring(0, separatorIndex + eLength + 1);
                    }
                    // Trailing zeros, and a separator they leave bare, are removed only for
                    // decimal values that contain a separator. So "1.50" shows "1.5", "1.00" shows
                    // "1", "100" keeps its zeros, and typed entries keep theirs.
                    if ((decimal.isDecimal()) && decimalString.indexOf(((LocaleNumberFormat) CalculatorConfig.getCalculator()).decimalSeparator) != -1) {
                        // The separator is escaped so that a '.' is matched literally by the
                        // regular expression.
                        decimalString = decimalString.replaceFirst("\\" + ((LocaleNumberFormat) CalculatorConfig.getCalculator()).decimalSeparator + "?0*$", "");
                    }
                    int dotIndex = decimalString.indexOf(((LocaleNumberFormat) CalculatorConfig.getCalculator()).decimalSeparator);
                    if (dotIndex == -1) {
                        dotIndex = decimalString.length();
                    }
                    // Only empty text can reach index 0 here, since a leading separator has
                    // already gained a "0".
                    if (dotIndex == 0) {
                        decimalString = "";
                    } else {
                        //Apply grouping to the whole part
                        final BigNumber fullValue = new BigNumber(decimalString.substring(0, dotIndex));
                        // Only the whole part is regrouped; with ',' grouping, "1234567.5" becomes
                        // "1,234,567.5".
                        final String whole = ((LocaleNumberFormat) CalculatorConfig.getCalculator()).integerFormat.format(fullValue.decimal);
                        decimalString = whole + decimalString.substring(dotIndex);
                    }
                }
            }
            //Assemble decimal string and send out
            text = decimalString;
        }
    }

    public final boolean isError() {
        return this.error;
    }

    public final boolean isFraction() {
        return false;
    }

    public final boolean isEmpty() {
        return empty;
    }

    final public String getSign2() {
        return sign;
    }

    final public String getNumber() {
        return text;
    }

    final public String getExponent() {
        return exponent;
    }

    final public String getExponentSign() {
        return exponentSign;
    }

    /**
     * Example: sign "-", text "1.5", exponent "7" with exponent sign "-" gives "-1.5e-7".
     */
    final public String toString() {
        String display = sign + text;
        if (!exponent.equals("")) {
            display += "e" + exponentSign + exponent;
        }
        return display;
    }

    /**
     * A formatting exception is logged with the raw number text and calculator state, tracked as
     * an analytics event, and replaced by an Error display built from DecimalNumber.ERROR.
     */
    public static FormattedNumber format(final RoundableNumber value) {
        FormattedNumber format;
        try {
            format = new FormattedNumber(value);
        } catch (final Exception e) {
            LOG.e("Error " + e.getClass().getName() + " trying to format number " + value.getNumber() + " (" + CalculatorConfig.getCalculator().toString() + ")", e);
            PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.failedToFormatNumber);
            return new FormattedNumber(DecimalNumber.ERROR);
        }
        return format;
    }
}
