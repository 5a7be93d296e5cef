/*
 * Holds the process-wide calculator instance and two fixed Decimal bounds, and gives every locale
 * configuration the same toString. getCalculator throws UnsupportedOperationException until the
 * static calculator field has been assigned.
 */
package app.calculator2;

import app.calculator3.LocaleNumberFormat;
import app.observable.StringHelper;

import numeric.Decimal;

import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class CalculatorConfig implements CalculatorApi {
    public static CalculatorApi calculator;
    public static final Decimal maxValue;
    public static final Decimal minValue;

    public abstract String getCountry();

    public abstract String getLanguage();

    @Override
    public final String toString() {
        // Casts this to LocaleNumberFormat, so a subclass that is not one throws
        // ClassCastException here; the text is language-country followed by the decimal separator,
        // the grouping separator and a fixed E exponent.
        return StringHelper.concat(getLanguage(), new Object[]{"-", getCountry(), " : decimal=", ((LocaleNumberFormat) this).decimalSeparator, " : comma=", ((LocaleNumberFormat) this).groupingSeparator, " : exponent=", "E"});
    }

    public static CalculatorApi getCalculator() {
        CalculatorApi calculatorApi = calculator;
        if (calculatorApi != null) {
            return calculatorApi;
        }
        throw new UnsupportedOperationException("Calculator configuration is not initialized.");
    }

    static {
        BigInteger one = BigInteger.ONE;
        // Unscaled 1 with scale -12 is 1E+12, and with scale 11 on the next line it is 1E-11.
        maxValue = new Decimal(new BigDecimal(one, -12));
        minValue = new Decimal(new BigDecimal(one, 11));
    }
}
