/*
 * Wraps five views: operator, number, secondary and sign labels plus a coloured image view used as
 * the container. They are filled from either a DisplayNumber or a DisplayFraction. For a fraction,
 * the whole part, numerator and denominator go to the number, secondary and sign fields. For a
 * plain number, only the operator and number fields are set and the others are cleared.
 * getLayoutStyle picks the layout rules by comparing the typeface key's identity.
 */
package app.calc;

import app.fraction.DisplayFraction;
import app.fraction.DisplayNumber;
import app.theme2.FontKeys;
import layout.ColorRef;
import layout.EditableView;
import layout.RenderFactory;
import layout.ValueKey;
import layout.View2;

/**
 * Text fields that show one operand of a calculation as a whole number with an optional fraction.
 */
public final class StandardCalculatorFields implements CalculatorFields {

	public static final NullDisplayOperand defaultStyle = new NullDisplayOperand();
	public final EditableView operatorField;
	public final EditableView numberField;
	public final EditableView secondaryField;
	public final View2 layout;
	public final EditableView signField;
	public final ValueKey typeface;

	public StandardCalculatorFields(EditableView numberField, EditableView operatorField, EditableView secondaryField, View2 container, EditableView signField,
													 ValueKey typeface) {
		this.numberField = numberField;
		this.operatorField = operatorField;
		this.secondaryField = secondaryField;
		this.layout = container;
		this.signField = signField;
		this.typeface = typeface;
		// The second constructor delegates here, so the number field is scaled to 0.8 on every
		// construction path.
		numberField.setScale(0.8f);
	}

	public StandardCalculatorFields(RenderFactory layoutFactory, ValueKey typeface, ColorRef textColor) {
		// Each field gets its own createLabel call, so no view is shared. The argument order is
		// number, operator, secondary, container, sign.
		this(layoutFactory.createLabel(typeface, textColor), layoutFactory.createLabel(typeface, textColor), layoutFactory.createLabel(typeface, textColor),
				layoutFactory.createColorImageView(textColor), layoutFactory.createLabel(typeface, textColor), typeface);
	}

	/**
	 * Clears all of the fields on the line and returns true if any of them changed.
	 */
	@Override
	public boolean clearAll() {
		// Only the four text fields are cleared; the container view has no text to reset.
		boolean result = operatorField.setValidated("");
		result |= this.numberField.setValidated("");
		result |= this.secondaryField.setValidated("");
		result |= this.signField.setValidated("");
		return result;
	}

	@Override
	public EditableView getOperator() {
		return operatorField;
	}

	@Override
	public boolean applyNumber(DisplayNumber d) {
		// The number's sign is written into the operator field.
		boolean result = operatorField.setValidated(d.getSign2());
		result |= this.numberField.setValidated(d.getNumber());
		// Clearing these fields removes a previous fraction's numerator and denominator.
		result |= this.secondaryField.setValidated("");
		result |= this.signField.setValidated("");
		return result;
	}

	@Override
	public EditableView getSecondary() {
		return secondaryField;
	}

	@Override
	public EditableView getNumberField() {
		return numberField;
	}

	@Override
	public boolean applyOperation(DisplayFraction o) {
		boolean result = operatorField.setValidated(o.getSign2());
		result |= this.numberField.setValidated(o.getWhole());
		result |= this.secondaryField.setValidated(o.getNumerator());
		// The sign field receives the denominator here, as the code stands.
		result |= this.signField.setValidated(o.getDenominator());
		return result;
	}

	@Override
	public LayoutStyle getLayoutStyle() {
		LayoutStyle layoutStyle;
		// This is a reference comparison, so only that exact key object selects
		// StandardLayoutRules. Any other typeface gets FractionLayoutStyle, and each call creates
		// a new style object.
		if (typeface == FontKeys.stepsFractionText) {
			layoutStyle = new StandardLayoutRules();
		} else {
			layoutStyle = new FractionLayoutStyle();
		}
		return layoutStyle;
	}

	@Override
	public View2 getLayout() {
		return layout;
	}

	@Override
	public EditableView getSignField() {
		return signField;
	}
}
