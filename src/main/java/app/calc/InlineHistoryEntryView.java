/*
 * Builds one inline history row and fills it from a history entry. The constructor places the left
 * operand, operator label, right operand, equals label and result in one flow row, wraps the row
 * in a proportional column and keeps the column's presenter in delegate. accepts casts the entry's
 * operands and result to RoundableNumber and formats them. For each operand that is a
 * PercentNumber it also formats that operand's base, which makes PercentOperandDisplay show its
 * bracketed percent part. All updates are combined into one change flag, and layout runs only when
 * that flag is true.
 */
package app.calc;

import app.fraction.CalcEntry;
import app.fraction.FormattedNumber;
import app.fraction.PercentNumber;
import app.fraction.RoundableNumber;
import layout.ColorRef;
import layout.EditableView;
import layout.FlowLayout;
import layout.LayoutElement;
import layout.MarginBuilder;
import layout.ProportionalColumn;
import layout.RenderFactory;
import layout.ValueKey;
import layout.ViewFactory;

public final class InlineHistoryEntryView extends RuleView {

	public final PercentOperandDisplay leftOperand;
	public final EditableView operationLabel;
	public final PercentOperandDisplay rightOperand;
	public final EditableView equalsLabel;
	public final DecimalDisplay resultOperand;

	public InlineHistoryEntryView(RenderFactory layoutFactory, ViewFactory viewController, ValueKey font, ColorRef normalText, ColorRef labelText, String id) {
		super(id);

		// The operands and labels use labelText; only the result operand below uses normalText.
		this.leftOperand = new PercentOperandDisplay(viewController, layoutFactory, font, labelText);
		this.operationLabel = layoutFactory.createLabel(font, labelText, "Operation");
		this.rightOperand = new PercentOperandDisplay(viewController, layoutFactory, font, labelText);
		this.equalsLabel = layoutFactory.createLabel(font, labelText, "Equals");
		// The result gets its own NumberFields, so its six labels are not shared with either
		// operand.
		NumberFields operand3 = new NumberFields(layoutFactory, font, normalText);
		this.resultOperand = new DecimalDisplay(viewController, operand3);
		final FlowLayout operationRow = new FlowLayout();

		// This section contains the first operation, possibly including a percent chain.
		leftOperand.withSize(100, 100);
		operationRow.addChild(leftOperand);

		operationLabel.withSize(100, 80);
		LayoutElement operation = MarginBuilder.topMargin(operationLabel, 6);
		operation = MarginBuilder.bottomMargin(operation, 10);
		operation = MarginBuilder.rightMargin(operation, 10);
		operationRow.addChild(operation);

		// The right operand and the result are 95 wide and shifted by a top margin of 5, while the
		// left operand is 100 wide with no margin.
		rightOperand.withSize(95, 100);
		LayoutElement right = MarginBuilder.topMargin(rightOperand, 5);
		operationRow.addChild(right);

		equalsLabel.withSize(93, 80);
		LayoutElement equalsSign = MarginBuilder.topMargin(equalsLabel, 7);
		equalsSign = MarginBuilder.bottomMargin(equalsSign, 5);
		equalsSign = MarginBuilder.rightMargin(equalsSign, 10);
		operationRow.addChild(equalsSign);

		resultOperand.withSize(95, 100);
		LayoutElement result = MarginBuilder.topMargin(resultOperand, 5);
		operationRow.addChild(result);

		operationRow.withSize(100, 100);

		ProportionalColumn column = new ProportionalColumn(layoutFactory.createDraggableView(false), "HistoryInlineCalculationDisplayLayout");
		// This uses the same right 7 and bottom -7 wrap as the fraction history row.
		LayoutElement row1View = MarginBuilder.rightMargin(operationRow, 7);
		row1View = MarginBuilder.bottomMargin(row1View, -7);
		column.addChild(row1View);
		column.withSize(100, 100);

		delegate = viewController.getPresenter(column);
	}

	@Override
	public boolean accepts(CalcEntry entry) {
		// These casts throw ClassCastException if the entry's parts or result are not
		// RoundableNumber values, so this view only accepts entries built from such numbers.
		RoundableNumber number1 = (RoundableNumber) entry.getParts().left;
		RoundableNumber number2 = (RoundableNumber) entry.getParts().right;
		FormattedNumber operand1 = FormattedNumber.format(number1);
		FormattedNumber operand2 = FormattedNumber.format(number2);
		RoundableNumber number;
		number = (RoundableNumber) entry.getResult();
		FormattedNumber result = FormattedNumber.format(number);
		// The operator text shown between the operands comes from the parts' label.
		String sign = entry.getParts().getLabel();

		// A null here marks a plain operand. PercentOperandDisplay then sets its brackets and
		// percent sign to empty text, so only the formatted number is shown.
		FormattedNumber percentage1 = null;
		if (number1 instanceof PercentNumber) percentage1 = FormattedNumber.format(((PercentNumber) number1).base);
		FormattedNumber percentage2 = null;
		if (number2 instanceof PercentNumber) percentage2 = FormattedNumber.format(((PercentNumber) number2).base);
		boolean updated = leftOperand.updateOperands(operand1, percentage1);
		// The non-short-circuit |= updates every field, even after an earlier one has already
		// reported a change.
		updated |= rightOperand.updateOperands(operand2, percentage2);

		updated |= resultOperand.checkOperand(result);
		updated |= operationLabel.setValidated(sign);
		updated |= equalsLabel.setValidated("=");

		if (updated) delegate.layout();
		return updated;
	}
}
