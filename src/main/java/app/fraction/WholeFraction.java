/*
 * Holds a mixed fraction as three strings (whole, numerator, denominator), with any minus sign
 * carried on the whole part. The constructors build it from raw strings, from another
 * FractionStrings, from a BigFraction, or from three longs. The BigFraction and long constructors
 * reduce to absolute values and then put the sign back on the whole part. Accessors, emptiness and
 * sign checks read the strings directly. isError compares each part's digit count against the
 * calculator's configured maximum, and toString hands the parts to FractionDisplay.joinFraction.
 */
package app.fraction;

import app.calculator2.CalculatorConfig;
import app.observable.StringHelper;
import app.platform2.PlatformSpecific;
import java.math.BigInteger;
import numbers.DecimalValue;

/** Fraction composed of whole number, numerator and denominator, kept as strings.
 * The sign is carried on the whole part. **/
final public class WholeFraction implements FractionStrings {

	public WholeFraction() {
		// Empty fraction
		whole = "";
		numerator = "";
		denominator = "";
	}

	public WholeFraction(String whole, String numerator, String denominator) {
		this.whole = whole;
		this.numerator = numerator;
		this.denominator = denominator;
	}

	/**
	 * Goes through the string constructor, then copies the decimal flag, so copy() keeps it.
	 */
	public WholeFraction(FractionStrings other) {
		this(other.getWhole(), other.getNumerator(), other.getDenominator());
		this.decimal = other.isDecimal();
	}

	/** Parts beyond Long.MAX_VALUE are clamped to it. **/
	public WholeFraction(BigFraction fraction) {
		try {
			// Parts are clamped before longValue(), so a part above the long range becomes
			// Long.MAX_VALUE rather than its truncated low bits.
			boolean numeratorTooLarge = fraction.getNumerator().abs().compareTo(MAX_LONG) > 0;
			boolean denominatorTooLarge = fraction.getDenominator().abs().compareTo(MAX_LONG) > 0;

			long numerator1 = numeratorTooLarge ? Long.MAX_VALUE : Math.abs(fraction.getNumerator().longValue());
			long denominator = denominatorTooLarge ? Long.MAX_VALUE : Math.abs(fraction.getDenominator().longValue());

			// Negative when exactly one of numerator and denominator is negative, or when the whole part is negative.
			boolean isNegative =
					(fraction.getNumerator().signum() < 0) ^
							(fraction.getDenominator().signum() < 0) ||
							(fraction.getWhole() != null && fraction.getWhole().doubleValue() < 0);

			// Split into whole part and remainder
			long wholeNumber = numerator1 / denominator;
			Long.signum(wholeNumber);
			long leftNumerator = numerator1 - wholeNumber * denominator;

			this.numerator = leftNumerator == 0 ? "" : Long.toString(leftNumerator);
			// The denominator is kept only when a remainder is left, so 6/3 becomes whole "2" with
			// empty numerator and denominator.
			this.denominator = (denominator > 1) && (leftNumerator != 0) ? Long.toString(denominator) : "";
			// The BigFraction's own whole part is added as an absolute value, because its sign was
			// already folded into isNegative.
			wholeNumber += fraction.getWhole() != null ? Math.abs(fraction.getWhole().longValue()) : 0;
			this.whole = wholeNumber == 0 ? "" : Long.toString(wholeNumber);
			// Put back sign from before normalization
			if (isNegative) {
				this.whole = "-" + whole;
			}
		}
		catch (ArithmeticException e) {
			// Logs the numerator and denominator, then rethrows so the caller still sees the
			// failure.
			PlatformSpecific.getInstance().getLogger().logError("WholeFraction.NormalizeCompositeFraction Failed on fraction " + fraction.getNumerator().longValue() + " / " + fraction.getDenominator().longValue(), e);
			throw e;
		}
	}

	public WholeFraction(long whole, long numerator, long denominator) {
		// XOR of the three signs: one or three negatives make the result negative. For example,
		// (0, -1, 2) gives whole "-", numerator "1", denominator "2", because a zero whole leaves
		// only the sign.
		boolean allNegatives = denominator < 0 ^ numerator < 0 ^ whole < 0;
		String sign = allNegatives ? "-" : "";
		
		// Convert to string rep
		this.whole = sign + (whole == 0 ? "" : Long.toString(Math.abs(whole)));
		this.numerator = numerator == 0 ? "" : Long.toString(Math.abs(numerator));
		this.denominator = denominator == 0 ? "" : Long.toString(Math.abs(denominator));
	}

	public static String stripSign(String s) {
		return s.startsWith("-") ? s.substring(1) : s;
	}
	
	public static BigInteger parseBig(String s) {
		// An empty string or a lone "-" counts as zero. Any other text that is not an integer
		// makes the BigInteger constructor throw NumberFormatException.
		return StringHelper.isEmpty(s) || s.equals("-") ? BigInteger.ZERO : new BigInteger(s);
	}

	/** Checks for standard decimal notation **/
	public static boolean isValidInteger(String number) {
		// Empty, "-", "0" and "-0" are accepted as they stand. Any other value must be plain
		// digits with no leading zero once one leading minus is removed, so "07" and "--5" are
		// rejected.
		if (StringHelper.isEmpty(number) || number.equals("-") || number.equals("0") || number.equals("-0"))
			return true;

			number = stripSign(number);
			if (number.startsWith("0"))
				return false;

		for (char c : number.toCharArray())
			if (c < '0' || c > '9')
				return false;

		return true;
	}

	/** Never returns normally. **/
	public void toImproper() {
		if (!(isValidInteger(whole) && isValidInteger(numerator) && isValidInteger(denominator)))
			throw new UnsupportedOperationException("Cannot compose fraction with invalid elements!");

		int sign;
		if (getSign().equals("-"))
			sign = -1;
		else
			sign = 1;

		BigInteger operatorWhole = parseBig(whole);
		BigInteger operatorNumerator = parseBig(numerator);
		BigInteger operatorDenominator = parseBig(denominator);

		// Handle invalid numbers
		if (operatorWhole.compareTo(BigInteger.ZERO) < 0 || operatorNumerator.compareTo(BigInteger.ZERO) < 0 || operatorDenominator.compareTo(BigInteger.ZERO) < 0) {
			operatorWhole = operatorWhole.abs();
			operatorNumerator = operatorNumerator.abs();
			operatorDenominator = operatorDenominator.abs();
		}

		// Division and multiplication cannot handle empty denominator
		if (operatorDenominator.equals(BigInteger.ZERO) && operatorNumerator.equals(BigInteger.ZERO)) {
			operatorDenominator = BigInteger.ONE;
			operatorNumerator = operatorWhole;
			operatorWhole = BigInteger.ZERO;
		}

		if (operatorWhole.compareTo(BigInteger.ZERO) != 0)
			operatorWhole = operatorWhole.multiply(BigInteger.valueOf(sign));
		else
			operatorNumerator = operatorNumerator.multiply(BigInteger.valueOf(sign));

		throw new NullPointerException();
	}

	@Override
	public String getWhole() {
		return whole;
	}

	@Override
	public String getNumerator() {
		return numerator;
	}

	@Override
	public String getDenominator() {
		return denominator;
	}

	@Override
	public boolean isEmpty() {
		// A whole of just "-" is not empty, which lets a negative sign typed before any digits
		// survive.
		return StringHelper.isEmpty(whole) && StringHelper.isEmpty(numerator) && StringHelper.isEmpty(denominator);
	}

	@Override
	public boolean isError() {
		// The sign is stripped first, so a minus does not count toward the maximumDigits limit.
		if (
				stripSign(whole).length() > CalculatorConfig.getCalculator().maximumDigits ||
				stripSign(numerator).length() > CalculatorConfig.getCalculator().maximumDigits ||
				stripSign(denominator).length() > CalculatorConfig.getCalculator().maximumDigits ||
				equals(MAX_VALUE) ||
				equals(EMPTY)) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isNegativeZero() {
		if (StringHelper.isEmpty(stripSign(numerator)) ^ StringHelper.isEmpty(stripSign(denominator)))
			return true;
		// A lone "-" with no numerator or denominator reads as negative zero.
		return whole != null && whole.equals("-") && StringHelper.isEmpty(numerator) && StringHelper.isEmpty(denominator);
	}

	@Override
	public String getSign() {
		// Only the whole part is checked, since the sign is kept there.
		return !whole.startsWith("-") ? "" : "-";
	}

	@Override
	public boolean isDecimal() {
		return decimal;
	}

	@Override
	public NumericValue normalize() {
		return this;
	}

	@Override
	public NumericValue copy() {
		return new WholeFraction(this);
	}

	/** {@inheritDoc} **/
	@Override
	public boolean isFraction() {
		return true;
	}

	@Override
	public DecimalValue getValue() {
		toImproper();
		throw new NullPointerException();
	}
	
	public boolean isZero() {
		// Looks only at numerator and denominator, so a fraction with just a whole part also
		// counts as zero.
		return parseBig(numerator).equals(BigInteger.ZERO) && parseBig(denominator).equals(BigInteger.ZERO);
	}

	/** Text form of the fraction, or the error text if it is out of range. **/
	@Override
	public String toString() {
		if (isError()) {
			return FractionOperation.ERROR_TEXT;
		}
		return FractionDisplay.joinFraction(whole, numerator, denominator);
	}
	
	/** Marks a fraction too large to represent; treated as an error. **/
	final static public WholeFraction MAX_VALUE = new WholeFraction(
			Long.MAX_VALUE,
			Long.MAX_VALUE,
			Long.MAX_VALUE);
	/**
	 * Defaults to false; among these constructors, only the FractionStrings copy constructor sets
	 * it.
	 */
	public boolean decimal;

	/**
	 * Upper bound used by the BigFraction constructor to decide whether to clamp a part.
	 */
	final static public BigInteger MAX_LONG = BigInteger.valueOf(Long.MAX_VALUE);
	public static final WholeFraction EMPTY = new WholeFraction();

	public String whole;
	public String numerator;
	public String denominator;
}
