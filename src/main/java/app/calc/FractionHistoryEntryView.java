/*
 * Builds one history row for fraction results and refreshes it from a history entry. The
 * constructor places the previous calculation, an equals label and the current result side by side
 * in a flow layout, wraps that row in a proportional column and keeps the column's presenter in
 * delegate. accepts writes the entry's parts and result into the two operation pairs and calls
 * layout only when at least one field reports a change.
 */
package app.calc;

import app.calculator3.Operator;
import app.fraction.CalcEntry;
import app.fraction.DecimalNumber;
import app.fraction.FractionOperation;
import layout.ColorRef;
import layout.EditableView;
import layout.FlowLayout;
import layout.LayoutElement;
import layout.MarginBuilder;
import layout.ProportionalColumn;
import layout.RenderFactory;
import layout.ValueKey;
import layout.ViewDelegate;
import layout.ViewFactory;

public final class FractionHistoryEntryView extends RuleView {

	public final OperationPair previousCalculation;
	public final EditableView previousEquals;
	public final OperationPair currentCalculation;

	public FractionHistoryEntryView(RenderFactory layoutFactory, ViewFactory viewController, ValueKey font, ColorRef textColor, ColorRef subTextColor, String id) {
		super(id);
		this.previousCalculation = new OperationPair(layoutFactory, font, subTextColor, true);
		this.previousEquals = layoutFactory.createLabel(font, subTextColor, "Previous Equals");
		this.currentCalculation = new OperationPair(layoutFactory, font, textColor, true);
		FlowLayout layout = new FlowLayout(layoutFactory.createDraggableView(), id);
		ViewDelegate delegate = previousCalculation.createView(viewController, "PreviousCalculationDisplay", true);
		delegate.withSize(100, 100);
		layout.addChild(delegate);
		previousEquals.withSize(100, 80);
		// Each MarginBuilder call wraps the element from the previous step, so the label ends up
		// with top 6, bottom 15 and right 5 margins together.
		LayoutElement previousOperation = MarginBuilder.topMargin(previousEquals, 6);
		previousOperation = MarginBuilder.bottomMargin(previousOperation, 15);
		previousOperation = MarginBuilder.rightMargin(previousOperation, 5);
		layout.addChild(previousOperation);
		delegate = currentCalculation.createView(viewController, "CurrentCalculationDisplay", true);
		delegate.withSize(100, 100);
		layout.addChild(delegate);
		layout.withSize(100, 100);

		ProportionalColumn column = new ProportionalColumn(layoutFactory.createDraggableView(false), "HistoryFractionInlineCalculationDisplayLayout");
		// The right margin of 7 and the negative bottom margin of -7 wrap the whole row, so they
		// apply to all three children at once.
		LayoutElement element = MarginBuilder.rightMargin(layout, 7);
		element = MarginBuilder.bottomMargin(element, -7);
		column.addChild(element);
		column.withSize(100, 100);

		// accepts uses this presenter to run layout after a change.
		this.delegate = viewController.getPresenter(column);
	}

	@Override
	public boolean accepts(CalcEntry entry) {
		// The result is wrapped as an operation with a blank left operand and no operator, so the
		// current pair can show it through the same apply call it uses for full operations.
		FractionOperation operation = new FractionOperation(DecimalNumber.BLANK, Operator.None, entry.getResult());
		boolean result = currentCalculation.apply(operation);
		// The non-short-circuit |= makes every apply run, even after an earlier one has already
		// reported a change.
		result |= previousCalculation.apply(entry.getParts());
		result |= previousEquals.setValidated("=");
		// Layout runs only on a change, so showing an unchanged entry again skips the relayout.
		if (result) delegate.layout();
		return result;
	}
}
