/*
 * Converts numbers to and from a string storage form. Plain decimals are stored as their BigNumber
 * text, and percentages add "Percent:" and the base. Typed entries use an "Entry:" prefix, and
 * fractions use "Fraction:", an optional "Entry:" and colon-separated whole, numerator and
 * denominator. parseLocalized reads that form, accepting the locale decimal separator when asked,
 * and format writes it. normalizeText chains the two to turn user text into the stored form.
 */
package app.fraction;

import java.util.ArrayList;
import java.util.regex.Pattern;
import app.calculator2.CalculatorConfig;
import app.calculator3.LocaleNumberFormat;
import app.observable.StringHelper;
import numbers.BigNumber;

/**
 * A really rudimentary parser to just identify a fraction or decimal value
 */
public final class NumberParser {

    /**
     * Compiled on first use by parseLocalized.
     */
    public static Pattern colonPattern;

    /**
     * Parses a stored number string, falling back to a blank number when parsing fails
     */
    public static NumericValue parse(final String value) {
        NumericValue number;
        try {
            // Any exception thrown while parsing is printed and replaced by DecimalNumber.BLANK.
            number = parseLocalized(value, false);
        } catch (final Exception e) {
            e.printStackTrace();
            number = DecimalNumber.BLANK;
        }
        return number;
    }

    public static NumericValue parseLocalized(final String value, final boolean localized) {
        final boolean typeFraction = value.startsWith("Fraction:");
        // "Error" anywhere in the text wins over every other form. It yields
        // WholeFraction.MAX_VALUE for fractions and DecimalNumber.ERROR otherwise.
        final boolean typeError = value.contains("Error");
        NumericValue numericValue;
        if (typeError) {
            numericValue = typeFraction ? WholeFraction.MAX_VALUE : DecimalNumber.ERROR;
        } else if (typeFraction) {
            String fractionString = value.substring("Fraction:".length());
            final boolean entry;
            // An "Entry:" after the fraction prefix marks a typed fraction, which is stored with
            // decimal set to false.
            if (fractionString.startsWith("Entry:")) {
                fractionString = fractionString.substring("Entry:".length());
                entry = true;
            } else {
                entry = false;
            }
            WholeFraction wholeFraction;
            if (StringHelper.isEmpty(fractionString)) {
                //Blank fraction
                wholeFraction = new WholeFraction();
            } else {
                if (colonPattern == null) {
                    colonPattern = Pattern.compile(":");
                }
                final ArrayList<String> split = StringHelper.split(fractionString, colonPattern, false);
                // Anything other than exactly three parts returns early with a blank fraction,
                // without setting the decimal flag.
                if (split.size() != 3) {
                    //Malformed, return a blank fraction
                    return new WholeFraction();
                }
                // Example: "Fraction:1:3:4" gives whole "1", numerator "3" and denominator "4".
                wholeFraction = new WholeFraction(split.get(0), split.get(1), split.get(2));
            }
            wholeFraction.decimal = !entry;
            numericValue = wholeFraction;
        } else {
            String workingValue;
            if (StringHelper.isEmpty(value)) {
                numericValue = DecimalNumber.BLANK;
            } else if (value.startsWith("Entry:")) {
                String entryValue = value.substring("Entry:".length());
                // The sign is peeled off because EntryNumber takes it separately: "Entry:-0.50"
                // keeps text "0.50" with sign "-".
                final boolean hasNegative = entryValue.startsWith("-");
                if (hasNegative) {
                    entryValue = entryValue.substring(1);
                }
                numericValue = new EntryNumber(hasNegative ? "-" : "", entryValue);
            } else {
                // Only the decimal separator is converted; grouping separators are left in the
                // text.
                if (localized && !StringHelper.isEmpty(value)) {
                    try {
                        workingValue = value.replace(((LocaleNumberFormat) CalculatorConfig.getCalculator()).decimalSeparator, '.');
                    } catch (final Exception e) {
                        workingValue = null;
                        e.printStackTrace();
                    }
                } else {
                    workingValue = value;
                }
                if (!StringHelper.isEmpty(workingValue)) {
                    if (workingValue.startsWith("FromFraction:")) {
                        new BigNumber(workingValue.substring("FromFraction:".length()));
                        throw new NullPointerException();
                    } else if (workingValue.contains("Percent:")) {
                        // Example: "12.5Percent:50" gives 12.5 with a base of 50.
                        final String[] parts = workingValue.split("Percent:", 2);
                        numericValue = new PercentNumber(new BigNumber(parts[0]), new DecimalNumber(new BigNumber((parts[1]))));

                    } else {
                        numericValue = new DecimalNumber(new BigNumber(workingValue));

                    }
                } else {
                    numericValue = DecimalNumber.BLANK;
                }
            }
        }
        return numericValue;
    }

    public static String format(final NumericValue value) {
        String valString;
        if (value == null) {
            valString = "";
        } else {
            final boolean typeFraction = value.isFraction();
            if (value.isError()) {
                valString = (typeFraction ? "Fraction:" : "") + "Error";
            } else if (typeFraction) {
                // Typed fractions, whose isDecimal is false, get the "Entry:" marker that
                // parseLocalized reads back; an empty fraction writes just the prefix.
                valString = "Fraction:" + (value.isDecimal() ? "" : "Entry:");
                if (!value.isEmpty()) {
                    final FractionStrings fractionHolder = (FractionStrings) value;
                    valString += StringHelper.concat(fractionHolder.getWhole(), ":", fractionHolder.getNumerator(), ":", fractionHolder.getDenominator());
                }
            } else {
                final RoundableNumber decimalHolder = (RoundableNumber) value;
                if (decimalHolder instanceof EntryNumber) {
                    // A blank entry writes "", which parses back as DecimalNumber.BLANK rather
                    // than as an EntryNumber.
                    valString = decimalHolder.isEmpty() ? "" : "Entry:" + decimalHolder.getSign() + decimalHolder.getNumber();
                } else {
                    final String bdString = decimalHolder.isEmpty() ? "" : decimalHolder.getValue().decimal.toString();
                    if (decimalHolder instanceof PercentNumber) {
                        final PercentNumber percentHolder = (PercentNumber) decimalHolder;
                        final NumericValue base = percentHolder.base;
                        // A percentage of 10 with base 200 writes "10Percent:200"; a null base
                        // writes just the number.
                        valString = bdString + ((base == null) ? "" : "Percent:" + base.getValue().decimal.toString());
                    } else {
                        valString = bdString;
                    }
                }
            }
        }
        return valString;
    }

    /**
     * Turns user-entered text into storage form: with a ',' decimal separator, "1,5" becomes
     * "1.5". Null or empty text is returned unchanged, and any exception from parseLocalized
     * propagates to the caller.
     */
    public static String normalizeText(String text) {
        //Neutral state in case of empty string
        if (StringHelper.isEmpty(text)) {
            return text;
        }
        //Process raw value
        final NumericValue displayNumber;
        displayNumber = NumberParser.parseLocalized(text, true);
        text = NumberParser.format(displayNumber);
        return text;
    }
}
