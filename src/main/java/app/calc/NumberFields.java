/*
 * Holds six labels for one number: a sign, the number text, and a multiply sign, base 10, exponent
 * sign and exponent that together form a power-of-ten suffix. The fields are filled from either a
 * DisplayNumber or a DisplayFraction. Each apply method writes all six fields, blanking the ones
 * that do not apply, and ORs the setValidated results so the caller learns whether anything
 * changed.
 */
package app.calc;

import app.ads.views.TextLabel;
import app.fraction.DisplayFraction;
import app.fraction.DisplayNumber;
import app.fraction.FractionOperation;
import app.observable.StringHelper;
import layout.ColorRef;
import layout.EditableView;
import layout.RenderFactory;
import layout.ValueKey;

/**
 * References to the text fields that display a Number, including its sign and exponent.
 */
public final class NumberFields implements NumberDisplayFields {

	public static final NullOperand defaultStyle = new NullOperand();
	public final EditableView sign;
	public final EditableView number;
	public final EditableView exponent;
	public final EditableView exponentSign;
	public final EditableView exponentBase;
	public final EditableView exponentMultiply;

	public NumberFields(RenderFactory factory, ValueKey font, ColorRef colorFactory) {
		EditableView sign = factory.createLabel(font, colorFactory, "sign");
		EditableView number = factory.createLabel(font, colorFactory, "number");
		EditableView exponentMultiply = factory.createLabel(font, colorFactory, "exponentMultiply");
		EditableView exponentBase = factory.createLabel(font, colorFactory, "exponentBase");
		EditableView exponentSign = factory.createLabel(font, colorFactory, "exponentSign");
		EditableView exponent = factory.createLabel(font, colorFactory, "exponent");
		this.sign = sign;
		this.number = number;
		this.exponentMultiply = exponentMultiply;
		this.exponentBase = exponentBase;
		this.exponentSign = exponentSign;
		// The unnumbered lines after this cast the number and base labels to TextLabel to scale
		// them to 0.8, so createLabel must return a TextLabel or construction throws.
		this.exponent = exponent;
		((TextLabel) number).textScale = 0.8f;
		((TextLabel) exponentBase).textScale = 0.8f;
	}

	@Override
	public boolean clearAll() {
		// The single | is not short-circuit, so all six labels are cleared even after an earlier
		// one has reported a change.
		return sign.setValidated("") |
				number.setValidated("") |
				exponentMultiply.setValidated("") |
				exponentBase.setValidated("") |
				exponentSign.setValidated("") |
				exponent.setValidated("");
	}

	@Override
	public EditableView getSign() {
		return sign;
	}

	@Override
	public boolean applyNumber(DisplayNumber d) {
		boolean result = sign.setValidated(d.getSign2());
		// An error number shows FractionOperation.ERROR_TEXT in place of its digits; the sign and
		// exponent are still taken from the number.
		String text = d.isError() ? FractionOperation.ERROR_TEXT : d.getNumber();
		result |= number.setValidated(text);
		// The suffix is shown only when the exponent text is non-empty. For example, exponent "5"
		// with sign "-" shows × 10 - 5, while sign "+" becomes an empty string, so a positive
		// exponent shows no sign.
		boolean needsExponent = !StringHelper.isEmpty(d.getExponent());
		if (needsExponent) {
			result |= exponentMultiply.setValidated("\u00d7");
			result |= exponentBase.setValidated("10");
			String newSign;
			if (d.getExponentSign().equals("-")) newSign = "-";
			else newSign = "";
			result |= exponentSign.setValidated(newSign);
			result |= exponent.setValidated(d.getExponent());
		} else {
			// Blanking all four suffix labels keeps a previous number's exponent from staying on
			// screen.
			result |= exponentMultiply.setValidated("");
			result |= exponentBase.setValidated("");
			result |= exponentSign.setValidated("");
			result |= exponent.setValidated("");
		}
		return result;
	}

	@Override
	public EditableView getNumber() {
		return number;
	}

	@Override
	public EditableView getExponentMultiply() {
		return exponentMultiply;
	}

	@Override
	public EditableView getExponentSign() {
		return exponentSign;
	}

	@Override
	public EditableView getExponentBase() {
		return exponentBase;
	}

	@Override
	public EditableView getExponent() {
		return exponent;
	}

	/**
	 * A fraction's full text goes into the number label, and every exponent label is cleared.
	 */
	public boolean applyOperation(DisplayFraction operation) {
		boolean result = sign.setValidated(operation.getSign2());
		result |= number.setValidated(operation.toText());
		result |= exponentMultiply.setValidated("");
		result |= exponentBase.setValidated("");
		result |= exponentSign.setValidated("");
		result |= exponent.setValidated("");
		return result;
	}
}
