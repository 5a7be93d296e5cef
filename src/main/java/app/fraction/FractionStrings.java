/*
 * Numeric value that also exposes its whole, numerator and denominator as strings.
 */
package app.fraction;

public interface FractionStrings extends NumericValue {
    String getWhole();

    String getDenominator();

    String getNumerator();
}
