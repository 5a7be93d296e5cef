/*
 * Declares the views that make up one operand line (operator, number, secondary and sign fields
 * plus a containing view), how they are filled from a number or a fraction, and which layout style
 * applies.
 */
package app.calc;

import app.fraction.DisplayFraction;
import app.fraction.DisplayNumber;
import layout.EditableView;
import layout.View2;

/**
 * Text fields that display one operand of a calculation.
 */
public interface CalculatorFields {
	boolean clearAll();

	EditableView getOperator();

	boolean applyNumber(DisplayNumber expression);

	EditableView getSecondary();

	EditableView getNumberField();

	boolean applyOperation(DisplayFraction o);

	LayoutStyle getLayoutStyle();

	View2 getLayout();

	EditableView getSignField();
}
