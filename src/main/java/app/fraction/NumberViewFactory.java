/*
 * Chooses a display form by type: fractions are wrapped in FractionDisplay, and any other value
 * must be a RoundableNumber for FormattedNumber.format.
 */
package app.fraction;

/**
 * Creates the display form of a numeric value
 */
public final class NumberViewFactory {
    public static DisplayValue toDisplay(final NumericValue value) {
        final DisplayValue display;
        if (value.isFraction()) {
            display = new FractionDisplay((FractionStrings) value);
        } else {
            display = FormattedNumber.format((RoundableNumber) value);
        }
        return display;
    }
}
