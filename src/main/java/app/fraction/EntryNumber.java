/*
 * Represents a number while it is being typed. The raw digit text and sign are kept for display
 * and storage, and a BigNumber value is parsed from them on construction. appendDigit builds each
 * new state as a fresh EntryNumber, and round leaves the text alone. normalize turns the entry
 * into a DecimalNumber once the typed text is no longer needed. blank marks an entry with nothing
 * meaningful typed, and text that fails to parse sets error with a zero value.
 */
package app.fraction;

import app.calculator2.CalculatorConfig;
import app.calculator3.LocaleNumberFormat;
import app.format.StringUtils;
import app.observable.StringHelper;
import numbers.BigNumber;
import settings.decimal.DecimalSetting;

public final class EntryNumber implements RoundableNumber {
    public final String sign;
    public final String number;
    public boolean blank;
    public BigNumber value = BigNumber.ZERO;
    public boolean error;

    public EntryNumber() {
        this("");
    }

    public EntryNumber(final String sign) {
        this(sign, "0");
        // blank is set after delegating because the two-argument constructor treats the text "0"
        // as a real, non-blank zero.
        this.blank = true;
    }

    public EntryNumber(String sign, String number) {
        //Prepare value for validation checks
        final boolean hasDot = StringUtils.containsDot(number);
        // Only "-" or an empty sign is accepted; anything else throws before any field is set.
        if (!(sign.equals("-") || StringHelper.isEmpty(sign))) throw new NullPointerException("Contract requires TRUE failed.");
        // Trailing zeros are dropped only when a dot is present, so "1.50" parses as "1.5" while
        // "10" keeps its zero. Trailing dots go next, so "." becomes empty and the entry is blank.
        final String replaceFirst = hasDot ? number.replaceFirst("0*$", "") : number;
        final String value = replaceFirst.replaceFirst("\\.*$", "");
        //Eliminate any single dot only values which have no significance
        boolean isBlank = value.length() == 0;
        this.sign = sign;
        // number keeps the text exactly as typed, trailing zeros and dot included, for display.
        this.number = number;
        if (isBlank) {
            this.blank = true;
            this.value = BigNumber.ZERO;
        } else {
            try {
                this.value = new BigNumber(sign + value);
            } catch (final Exception e) {
                this.error = true;
                this.value = BigNumber.ZERO;
            }
        }
    }

    /**
     * Returns the entry that results from pressing a key and leaves the original's fields
     * untouched. For example, "0" plus '5' gives "5", "0." plus '5' gives "0.5" and "12" plus '.'
     * gives "12.". A second '.' or any other character returns the original.
     */
    public static RoundableNumber appendDigit(final RoundableNumber original, final char digit) {
        //Append a digit or a dot to the entered number
        final String originalString = original.getNumber();
        String newString;
        if (digit == '0') {
            String stripLeadingDigits = originalString.replaceFirst("^0*", "");
            // Text made only of zeros, or empty text, collapses to a single "0", so repeated zeros
            // never pile up before a dot.
            if (stripLeadingDigits.length() == 0) {
                //We're effectively any number of zeros without a dot, just return
                return new EntryNumber(original.getSign(), "0");
            } else {
                newString = originalString + "0";
            }
        } else if (digit >= '1' && digit <= '9') {
            if (StringUtils.containsDot(originalString)) {
                newString = originalString + digit;
            } else {
                //Strip leading zeros unless we're currently contains a dot, then these are required
                newString = originalString.replaceFirst("^0*", "") + digit;
            }
        } else if (digit == '.') {
            //We can only have one dot
            if (StringUtils.containsDot(originalString)) {
                return original;
            } else {
                if (StringHelper.isEmpty(originalString)) {
                    newString = "0" + '.';
                } else {
                    newString = originalString + '.';
                }
            }
        } else {
            //Unsupported digits
            return original;
        }

        final RoundableNumber output = new EntryNumber(original.getSign(), newString);
        return output;
    }

    /**
     * Grouping is removed before the decimal separator is converted. With '.' grouping and ','
     * decimal, "1.234,5" becomes "1234.5" instead of losing its decimal point.
     */
    public static String unformat(final FormattedNumber formatted) {
        //Quick undo of formatting for cached values
        String noGroupingNumber = formatted.getNumber().replace(String.valueOf(((LocaleNumberFormat) CalculatorConfig.getCalculator()).groupingSeparator), "");
        noGroupingNumber = noGroupingNumber.replace(((LocaleNumberFormat) CalculatorConfig.getCalculator()).decimalSeparator, '.');
        return noGroupingNumber;
    }

    @Override
    public final boolean isFraction() {
        return false;
    }

    @Override
    public final boolean isError() {
        return error;
    }

    public final boolean isDecimal() {
        return false;
    }

    /**
     * A blank entry is copied as a new unsigned blank. Any other entry is rebuilt from its sign
     * and text, which parses the value again.
     */
    final public NumericValue copy() {
        NumericValue value;
        if (blank) {
            value = new EntryNumber();
        } else {
            value = new EntryNumber(sign, number);
        }
        return value;
    }

    @Override
    public final RoundableNumber round(final DecimalSetting roundBy) {
        //Do not apply rounding for entry numbers
        return EntryNumber.this;
    }

    @Override
    public final String getNumber() {
        return this.number;
    }

    @Override
    public final boolean isEmpty() {
        return blank;
    }

    @Override
    public final String getSign() {
        return this.sign;
    }

    @Override
    public final BigNumber getValue() {
        return this.value;
    }

    @Override
    public final boolean isNegativeZero() {
        return this.sign.equals("-") && (this.blank || StringHelper.isEmpty(this.number));
    }

    /**
     * Drops the typed text: "1.50" becomes a DecimalNumber of 1.5, and blank or error entries
     * become zero.
     */
    public final NumericValue normalize() {
        return new DecimalNumber(this.value);
    }

}
