package app.calc;

import app.fraction.DisplayNumber;
import layout.EditableView;

/**
 * Text fields that display a number with its sign and exponent.
 */
public interface NumberDisplayFields {

	/**
	 * In NumberFields, clearAll and applyNumber return true when any field text changed.
	 */
	boolean clearAll();

	EditableView getSign();

	boolean applyNumber(DisplayNumber number);

	EditableView getNumber();

	EditableView getExponentMultiply();

	EditableView getExponentSign();

	EditableView getExponentBase();

	EditableView getExponent();
}
