/*
 * Makes a new value from any NumericValue. Fractions have their three part strings copied into a
 * fresh WholeFraction, percentages keep the same base, and everything else becomes a DecimalNumber
 * of its value.
 */
package app.fraction;

public final class NumberCopier {
    public static NumericValue copy(final NumericValue number) {
        final NumericValue numberCopy;
        if (number.isFraction()) {
            final WholeFraction fractionCopy = new WholeFraction();
            final FractionStrings fraction = (FractionStrings) number;
            fractionCopy.whole = fraction.getWhole();
            fractionCopy.numerator = fraction.getNumerator();
            fractionCopy.denominator = fraction.getDenominator();
            numberCopy = fractionCopy;
        } else {
            numberCopy =
                    (number instanceof PercentNumber)
                            ? new PercentNumber(number.getValue(), ((PercentNumber) number).base)
                            : new DecimalNumber(number.getValue());
        }
        return numberCopy;
    }
}
