package app.fraction;

import app.calculator3.Operator;
import app.observable.StringHelper;
import util.NullChecks;

/**
 * A single arithmetic expression such as: 1 + 2
 * Can contain 3 sections, corresponding to the left value, operation, and right value.
 */
final public class FractionOperation implements EntryData {

	/**
	 * Left side shown as whole, numerator and denominator. Each part has its leading minus
	 * stripped because the sign is shown once, through getSign2.
	 */
	public static final class FractionLeftView implements DisplayFraction {

		public FractionLeftView(FractionOperation parent) {
			NullChecks.checkNotNull(parent);
			expression = parent;
		}

		/** Show whole component of left side of expression.
		 * If the expression is flagged, then display nothing.
		 * If fraction is empty and the operator is shown, then assume an understood zero for the value. **/
		@Override
		public String getWhole() {
			// A flagged expression blanks the left side so that only the right side's ERROR_TEXT
			// is visible.
			if (expression.isFlagged())
				return "";
			// The operator is checked before emptiness, so an entry like "+ 3" shows as "0 + 3".
			if (expression.operation != Operator.None && getFraction().isEmpty())
				return "0";   // The left side of any operation is filled with 0
			if (getFraction().isEmpty())
				return "";
			return getFraction().getWhole().replaceFirst("^-", "");
		}

		/** Show numerator component of left side of expression. **/
		@Override
		public String getNumerator() {
			if (expression.isFlagged())
				return "";
			// The numerator and denominator appear only once both are filled in. For example,
			// numerator "3" with an empty denominator shows no fraction part yet.
			if (StringHelper.isEmpty(getFraction().getDenominator()))
				return "";
			return getFraction().getNumerator().replaceFirst("^-", "");
		}

		/** Show denominator component of left side of expression. **/
		@Override
		public String getDenominator() {
			if (expression.isFlagged())
				return "";
			return StringHelper.isEmpty(getFraction().getNumerator()) ? "" : getFraction().getDenominator().replaceFirst("^-", "");
		}

		/** Show negative form of left value. **/
		@Override
		public String getSign2() {
			if (expression.isFlagged())
				return "";
			return expression.left.getSign();
		}

		@Override
		public boolean isFraction() {
			return true;
		}

		@Override
		public boolean isEmpty() {
			return getFraction().isEmpty();
		}

		@Override
		public boolean isError() {
			return getFraction().isError();
		}

		/** Shows full text of this numeric value, or nothing if there is nothing to show. **/
		@Override
		public String toString() {
			// Nothing to show
			if (StringHelper.isEmpty(getWhole()) && StringHelper.isEmpty(getNumerator()) && StringHelper.isEmpty(getDenominator()))
				return "";

			// Show fractions like: 1/4
			String fraction = "";
			// A space separates the parts only when a whole is shown: "1 1/4" but "1/4".
			if (!StringHelper.isEmpty(getNumerator()) || !StringHelper.isEmpty(getDenominator()))
				fraction = (StringHelper.isEmpty(getWhole()) ? "" : " ") + getNumerator() + "/" + getDenominator();

			return getSign2() + getWhole() + fraction;
		}

		@Override
		public String toText() {
			return getFraction().getValue().value.toString();
		}

		public FractionStrings getFraction() {
			// The cast holds only because the constructor picks this view when
			// leftView.isFraction() is true, so such views must be FractionStrings.
			return (FractionStrings)expression.leftView;
		}

		final public FractionOperation expression;
	}

	public static final class FractionRightView implements DisplayFraction {
		public FractionRightView(FractionOperation parent) {
			NullChecks.checkNotNull(parent);
			expression = parent;
		}

		/**
		 * Show result of calculation or zero if nothing has been entered.
		 **/
		@Override
		public String getWhole() {
			// Only the right side carries ERROR_TEXT for a flagged expression; every other part of
			// the display goes blank.
			if (expression.isFlagged())
				return ERROR_TEXT;

			// "0" appears only when the whole expression is blank, with nothing on the left, no
			// operator and nothing on the right.
			if (expression.left.isEmpty() && expression.operation == Operator.None && getFraction().isEmpty())
				return "0";
			if (getFraction().isEmpty())
				return "";
			return getFraction().getWhole().replaceFirst("^-", "");
		}

		@Override
		public String getNumerator() {
			if (expression.isFlagged())
				return "";
			// Unlike the left view, a lone numerator or denominator is shown here as it is typed.
			return getFraction().getNumerator().replaceFirst("^-", "");
		}

		@Override
		public String getDenominator() {
			if (expression.isFlagged())
				return "";
			return getFraction().getDenominator().replaceFirst("^-", "");
		}

		@Override
		public String getSign2() {
			if (expression.isFlagged())
				return "";
			return expression.right.getSign();
		}

		@Override
		public boolean isFraction() {
			return true;
		}

		@Override
		public boolean isEmpty() {
			return getFraction().isEmpty();
		}

		@Override
		public boolean isError() {
			return getFraction().isError();
		}

		/** Shows full text of this numeric value, or "Error" if the expression is flagged. **/
		@Override
		public String toString() {
			// With every part empty, only the sign is returned, so a lone "-" still appears.
			if (StringHelper.isEmpty(getWhole()) && StringHelper.isEmpty(getNumerator()) && StringHelper.isEmpty(getDenominator()))
				return getSign2();

			String fraction = "";
			if (!StringHelper.isEmpty(getNumerator()) || !StringHelper.isEmpty(getDenominator()))
				fraction = (StringHelper.isEmpty(getWhole()) ? "" : " ") + getNumerator() + "/" + getDenominator();

			return getSign2() + getWhole() + fraction;
		}

		@Override
		public String toText() {
			return getFraction().getValue().value.toString();
		}

		public FractionStrings getFraction() {
			return (FractionStrings)expression.rightView;
		}

		final public FractionOperation expression;
	}

	public static final class ScientificLeftView implements DisplayNumber {
		public ScientificLeftView(FractionOperation parent) {
			expression = parent;
		}

		@Override
		public boolean isFraction() {
			return false;
		}

		@Override
		public String getSign2() {
			if (expression.isFlagged())
				return "";
			return getFraction().sign;
		}

		/** Shows decimal form of this numeric value, or nothing if the expression is flagged. **/
		@Override
		public String getNumber() {
			if (expression.isFlagged())
				return "";
			// A blank left value stays blank until an operator is chosen. After that it reads "0".
			if (getFraction().empty) {
				if (expression.operation == Operator.None)
					return "";
				return "0";  // The left side of any operation is filled with 0
			}
			return getFraction().text;
		}

		@Override
		public String getExponentSign() {
			if (expression.isFlagged())
				return "";
			return getFraction().exponentSign;
		}

		@Override
		public String getExponent() {
			if (expression.isFlagged())
				return "";
			return getFraction().exponent;
		}

		@Override
		public boolean isEmpty() {
			return getFraction().empty;
		}

		@Override
		public boolean isError() {
			return getFraction().error;
		}

		/** Shows full text of this numeric value, with its exponent if there is one. **/
		@Override
		public String toString() {
			// The exponent is appended only when one exists. For example, sign "", number "1.5",
			// exponent sign "-" and exponent "3" give "1.5e-3".
			String exponentSection = getExponent().equals("") ? "" : "e" + getExponentSign() + getExponent();
			return getSign2() + getNumber() + exponentSection;
		}

		public FormattedNumber getFraction() {
			return (FormattedNumber)expression.leftView;
		}

		final public FractionOperation expression;
	}

	/**
	 * This is an inner class, not static, so it also holds the enclosing instance. When built in
	 * the constructor, that instance is the same object as parent.
	 */
	public final class ScientificRightView implements DisplayNumber {
		public ScientificRightView(FractionOperation parent) {
			expression = parent;
		}

		@Override
		public boolean isFraction() {
			return false;
		}

		@Override
		public String getSign2() {
			if (expression.isFlagged())
				return "";
			return getFraction().sign;
		}

		/** Shows decimal form of this numeric value, or "Error" if the expression is flagged. **/
		@Override
		public String getNumber() {
			if (expression.isFlagged())
				return ERROR_TEXT;
			// An empty right value shows nothing while an operator waits for input. It shows "0"
			// only when there is no operator and the left is empty too.
			if (getFraction().empty) {
				if (expression.operation != Operator.None)
					return "";
				if (expression.leftView.isEmpty())
					return "0";
			}
			return getFraction().text;
		}

		@Override
		public String getExponentSign() {
			if (expression.isFlagged())
				return "";
			return getFraction().exponentSign;
		}

		@Override
		public String getExponent() {
			if (expression.isFlagged())
				return "";
			return getFraction().exponent;
		}

		@Override
		public boolean isEmpty() {
			return getFraction().empty;
		}

		@Override
		public boolean isError() {
			return getFraction().error;
		}

		/** Shows full text of this numeric value, or "Error" if the expression is flagged. **/
		@Override
		public String toString() {
			String exponentSection = getExponent().equals("") ? "" : "e"+ getExponentSign() + getExponent();
			return getSign2() + getNumber() + exponentSection;
		}

		public FormattedNumber getFraction() {
			return (FormattedNumber)expression.rightView;
		}

		final public FractionOperation expression;
	}

	/**
	 * leftView and rightView must be assigned before the display wrappers are chosen, since the
	 * choice reads isFraction() from them.
	 */
	public FractionOperation(NumericValue left, Operator operation, NumericValue right) {
		NullChecks.checkNotNull(left);
		NullChecks.checkNotNull(right);
		NullChecks.checkNotNull(operation);
		this.left = left;
		this.right = right;

		// Pick fraction or scientific views depending on the kind of value
		leftView = NumberViewFactory.toDisplay(left);
		rightView = NumberViewFactory.toDisplay(right);

		this.operation = operation;

		// The wrappers only store this during construction and read its fields later. Any wrapper
		// that reads its fields in its constructor would see nulls.
		leftDisplay = leftView.isFraction() ? new FractionLeftView(this) : new ScientificLeftView(this);
		rightDisplay = rightView.isFraction() ? new FractionRightView(this) : new ScientificRightView(this);
	}

	/** Display of the left side of the expression. **/
	@Override
	public DisplayValue getLeftDisplay() {
		return leftDisplay;
	}

	@Override
	public Operator getOperator() {
		return operation;
	}

	@Override
	public NumericValue getLeft() {
		return left;
	}

	@Override
	public NumericValue getRight() {
		return right;
	}

	/** Symbol of the operation, or nothing if the expression is flagged. **/
	@Override
	public String getLabel() {
		if (isFlagged())
			return "";

		// These are the Unicode minus, multiplication and division signs; toString maps them back
		// to ASCII.
		switch (operation) {
			case Add:
				return "+";
			case Subtract:
				return "\u2212";
			case Multiply:
				return "\u00d7";
			case Divide:
				return "\u00f7";
			case None:
				return "";
		}
		// Reached only for an Operator constant not listed above.
		throw new UnsupportedOperationException("Unknown operation");
	}

	/** Display of the right side of the expression. **/
	@Override
	public DisplayValue getRightDisplay() {
		return rightDisplay;
	}

	@Override
	public FractionOperation getParts() {
		return new FractionOperation(left.copy(), operation, right.copy());
	}

	@Override
	public boolean isFlagged() {
		// An error in either value flags the whole expression.
		return left.isError() || right.isError();
	}

	@Override
	public boolean isEmpty() {
		// Empty only when both sides are empty and no operator is set.
		return leftView.isEmpty() && operation == Operator.None && rightView.isEmpty();
	}

	/** Shows full text expression, or "Error" if either value is an error. **/
	@Override
	public String toString() {
		if (isFlagged())
			return ERROR_TEXT;

		String left = leftDisplay.toString();
		String right = rightDisplay.toString();
		// The plain-text form uses ASCII symbols, for example "1 1/2 * 3".
		String op = getLabel()
				.replace("\u2212", "-")
				.replace("\u00d7", "*")
				.replace("\u00f7", "/");
		// Empty pieces are skipped along with their spaces. For example, a blank expression gives
		// "0", and 2 plus 3 gives "2 + 3".
		return (StringHelper.isEmpty(left) ? "" : left + " ") +
				(StringHelper.isEmpty(op) ? "" : op + " ") +
				right;
	}

	final public NumericValue left;

	final public DisplayValue leftView;
	final public DisplayValue rightDisplay;

	final public DisplayValue leftDisplay;

	final public DisplayValue rightView;

	final public NumericValue right;

	final public Operator operation;

	static final public FractionOperation EMPTY = new FractionOperation(DecimalNumber.BLANK, Operator.None, DecimalNumber.BLANK);
	/**
	 * This is not final; reassigning it changes the error text shown by every view and by
	 * WholeFraction.toString.
	 */
	static public String ERROR_TEXT = "Error";
}
