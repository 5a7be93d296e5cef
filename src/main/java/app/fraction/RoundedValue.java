package app.fraction;

import app.calculator2.CalculatorConfig;
import numbers.DecimalValue;

/** Holds display-ready number to show, along with its rounded size. **/
final public class RoundedValue {

	public static boolean isOutOfRange(RoundableNumber number) {
		// The absolute value is taken so negatives compare by size.
		DecimalValue magnitude = new DecimalValue(number.getValue().value.abs());// Number might be negative
		// Zero is never out of range, whatever the configured limits.
		if (magnitude.compareTo(DecimalValue.ZERO) == 0)
			return false;
		if (magnitude.compareTo(CalculatorConfig.getCalculator().minimumDecimalValue) > 0)
			return true;
		return (magnitude.compareTo(CalculatorConfig.getCalculator().maximumDecimalValue) < 0);
	}

	/**
	 * The scale is stored as given; it is not checked against the text.
	 */
	public RoundedValue(String trimmedNumber, int scale) {
		this.text = trimmedNumber;
		this.scale = scale;
	}

	final public String text;
	/** Size of fixed point decimals versus base 10. **/
	final public int scale;
}
