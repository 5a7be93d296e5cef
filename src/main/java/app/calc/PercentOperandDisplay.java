/*
 * Places five children in one section: the first number, "(", the second number, "%" and ")".
 * updateOperands fills them and shows the three punctuation labels only when a second operand is
 * given. A plain operand therefore reads as its number alone. Called from the inline history row
 * with a percent operand's base, it reads as value(base%).
 */
package app.calc;

import app.ads.views.TextLabel;
import app.fraction.FormattedNumber;
import layout.Container;
import layout.EditableView;
import layout.LayoutElement;
import layout.MarginBuilder;
import layout.RenderFactory;
import layout.ValueKey;
import layout.ColorRef;
import layout.ViewDelegate;
import layout.ViewFactory;

/**
 * This shows a percent operation in the inline history view.
 */
public final class PercentOperandDisplay extends ViewDelegate {

	public final DecimalDisplay firstOperand;
	public final EditableView openParenthesis;
	public final DecimalDisplay secondOperand;
	public final EditableView percentSign;
	public final EditableView closeParenthesis;

	public PercentOperandDisplay(ViewFactory layoutFactory, RenderFactory fontFactory, ValueKey font, ColorRef textColor) {

		Container container = layoutFactory.createSection("HistoryDecimalDisplay", false);

		// Each operand gets its own NumberFields, so the two numbers never share a label.
		NumberFields operand1 = new NumberFields(fontFactory, font, textColor);
		this.firstOperand = new DecimalDisplay(layoutFactory, operand1);

		this.openParenthesis = fontFactory.createLabel(font, textColor, "OpenParenthesis");

		NumberFields operand2 = new NumberFields(fontFactory, font, textColor);
		this.secondOperand = new DecimalDisplay(layoutFactory, operand2);

		this.percentSign = fontFactory.createLabel(font, textColor, "PercentSign");

		this.closeParenthesis = fontFactory.createLabel(font, textColor, "CloseParenthesis");

		((TextLabel) openParenthesis).textScale = 0.8f;
		((TextLabel) percentSign).textScale = 0.8f;
		((TextLabel) closeParenthesis).textScale = 0.8f;

		firstOperand.withSize(100, 100);
		container.addChild(firstOperand);

		openParenthesis.withSize(100, 85);
		// Only the opening bracket gets the extra top margin of 20; the percent sign and closing
		// bracket get just a right margin of 15.
		LayoutElement openingParenthesis = MarginBuilder.rightMargin(openParenthesis, 15);
		openingParenthesis = MarginBuilder.topMargin(openingParenthesis, 20);
		container.addChild(openingParenthesis);

		secondOperand.withSize(100, 100);
		container.addChild(secondOperand);

		this.percentSign.withSize(100, 85);
		// This local shadows the field of the same name, which is why the line above refers to it
		// with this.
		LayoutElement percentSign = MarginBuilder.rightMargin(this.percentSign, 15);
		container.addChild(percentSign);

		this.closeParenthesis.withSize(100, 85);
		LayoutElement closeParenthesis = MarginBuilder.rightMargin(this.closeParenthesis, 15);
		container.addChild(closeParenthesis);

		delegate = container;
	}

	/**
	 * Sets operands for optional percent chaining and returns true if anything changed.
	 */
	public boolean updateOperands(FormattedNumber operand1, FormattedNumber operand2) {
		boolean result = firstOperand.checkOperand(operand1);
		// The null check on operand2 alone decides the text of all three punctuation labels, so
		// they always appear or disappear together.
		result |= openParenthesis.setValidated(operand2 != null ? "(" : "");
		result |= percentSign.setValidated(operand2 != null ? "%" : "");
		result |= closeParenthesis.setValidated(operand2 != null ? ")" : "");
		// operand2 is passed on even when it is null; |= still runs this update after any earlier
		// change.
		result |= secondOperand.checkOperand(operand2);
		return result;
	}
}
