/*
 * Creates and stores the views for a bracketed expression: "(", a first number, a type label, a
 * second number and ")". All of them use the reminder font key and the given colour. The
 * ReminderFormatter passed in is kept alongside the views. Nothing is laid out or filled here.
 */
package app.calc;

import app.theme2.FontKeys;
import calculator.ReminderFormatter;
import layout.ColorRef;
import layout.EditableView;
import layout.RenderFactory;
import layout.ValueKey;

public final class ReminderTypeLayout {

	public final EditableView openParenthesis;
	public final NumberFields firstNumber;
	public final EditableView reminderType;
	public final NumberFields secondNumber;
	public final EditableView closeParenthesis;
	public final ReminderFormatter model;

	public ReminderTypeLayout(RenderFactory fontFactory, ReminderFormatter model, ColorRef labelColor) {
		ValueKey typeface = FontKeys.reminderFontText;
		this.model = model;
		openParenthesis = fontFactory.createLabel(typeface, labelColor, "(");
		firstNumber = new NumberFields(fontFactory, typeface, labelColor);
		reminderType = fontFactory.createLabel(typeface, labelColor, "ReminderType");
		secondNumber = new NumberFields(fontFactory, typeface, labelColor);
		closeParenthesis = fontFactory.createLabel(typeface, labelColor, ")");
	}
}
