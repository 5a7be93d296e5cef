/*
 * Holds a computed decimal result as a BigNumber together with its unsigned plain digit text and a
 * separate sign string. Construction snaps tiny magnitudes to zero. round returns a new instance
 * through withValue, so subclasses such as PercentNumber keep their type. toString hands display
 * work to FormattedNumber. ERROR and UNDEFINED are recognized by instance identity, while isError
 * also flags values at or beyond BigNumber.LIMIT, and values outside the display range when the
 * calculator uses custom symbols.
 */
package app.fraction;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import app.calculator2.CalculatorConfig;
import app.calculator3.LocaleNumberFormat;
import app.observable.StringHelper;
import numbers.BigNumber;
import settings.decimal.DecimalSetting;

//Decimal Numbers
public class DecimalNumber implements RoundableNumber {

    //Defaults for the display parts
    public String sign;
    public final String number;

    //Predefined statics for errors / undefined / blank
    public static final DecimalNumber ERROR = new DecimalNumber(false, false);
    public static final DecimalNumber UNDEFINED = new DecimalNumber(false, false);
    public static final DecimalNumber BLANK = new DecimalNumber(true, false);
    public static final DecimalNumber DEFAULT = BLANK;
    public final BigNumber value;
    public boolean empty;

    static {
        //Negative blank
        new DecimalNumber(true, true);
    }

    /**
     * Builds the zero-valued placeholders. The sign is set after delegating, so a negative blank
     * can carry "-" on a zero value, which is what isNegativeZero detects.
     */
    public DecimalNumber(boolean empty, boolean negative) {
        this(BigNumber.ZERO);
        this.empty = empty;
        this.sign = negative ? "-" : "";
    }

    public DecimalNumber(BigNumber bigDecimal) {
        //Values too close to zero are treated as zero
        if (bigDecimal.decimal.abs().compareTo(BigNumber.EPSILON) <= 0) {
            bigDecimal = BigNumber.ZERO;
        }
        this.value = bigDecimal;
        // number never holds the sign, which lives in sign: for -2.5 this gives number "2.5" and
        // sign "-".
        this.number = bigDecimal.decimal.abs().toPlainString();
        this.sign = bigDecimal.compareTo(BigNumber.ZERO) < 0 ? "-" : "";
    }

    public final NumericValue normalize() {
        return this;
    }

    public final boolean isFraction() {
        return false;
    }

    public final boolean isDecimal() {
        return true;
    }

    public final NumericValue copy() {
        return this;
    }

    public DecimalNumber withValue(BigNumber bigDecimal) {
        return new DecimalNumber(bigDecimal);
    }

    public final String getNumber() {
        return this.number;
    }

    public final boolean isEmpty() {
        return this.empty;
    }

    public final String getSign() {
        return this.sign;
    }

    public final BigNumber getValue() {
        return this.value;
    }

    @Override
    public final boolean isNegativeZero() {
        return this.sign.equals("-") && this.value.compareTo(BigNumber.ZERO) == 0;
    }

    /**
     * Rounds half-up to roundBy.value fractional digits. Formatting uses the US locale without
     * grouping, so the text has a '.' separator and parses back into a BigNumber. For example,
     * 2.345 at precision 2 gives "2.35", and 2.5 at precision 0 gives "3".
     */
    public final RoundableNumber round(final DecimalSetting roundBy) {
        //Quick return if it's already in error state
        if (isError()) return this;
        //A precision of -1 leaves the value unrounded
        if (roundBy.value == -1) {
            return this;
        }
        final DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        final int precision = roundBy.value;
        decimalFormat.setMinimumFractionDigits((precision == -1) ? 10 : precision);
        decimalFormat.setMaximumFractionDigits((precision != -1) ? precision : 10);
        decimalFormat.setGroupingUsed(false);
        final String format = decimalFormat.format(this.value.decimal);
        // Goes through withValue, not the constructor, so a PercentNumber rounds to a
        // PercentNumber with the same base.
        final DecimalNumber rounded = withValue(new BigNumber(format));
        return rounded;
    }

    public final boolean isError() {
        // The range check runs first, then the ERROR/UNDEFINED identity checks. The calculator
        // settings are consulted only when all of these fail.
        final boolean largeError = this.value.decimal.abs().compareTo(BigNumber.LIMIT) >= 0;
        return largeError || this.equals(ERROR) || this.equals(UNDEFINED) || (((LocaleNumberFormat) CalculatorConfig.getCalculator()).customSymbols && RoundedValue.isOutOfRange(this));
    }

    @Override
    public final String toString() {
        return FormattedNumber.format(this).toString();
    }
}
