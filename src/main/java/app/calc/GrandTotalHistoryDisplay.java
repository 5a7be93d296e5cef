/*
 * The constructor builds a flow layout with five children in this order: the previous calculation
 * pair, a ResultDisplay linked to operandField, a previous-equals label, a grand-total-equals
 * label and the current calculation pair. All six parts are public final fields, so code outside
 * this class fills the views directly. getView returns the flow layout's view and not a presenter.
 * The class is abstract, so it is only created through a subclass.
 */
package app.calc;

import layout.ColorRef;
import layout.EditableView;
import layout.FlowLayout;
import layout.LayoutElement;
import layout.MarginBuilder;
import layout.RenderFactory;
import layout.ValueKey;
import layout.View2;
import layout.ViewDelegate;
import layout.ViewFactory;
import ui.ViewProvider;

/**
 * Shows the previous calculation, the grand total and the current calculation in one layout.
 */
public abstract class GrandTotalHistoryDisplay extends ViewDelegate implements ViewProvider {

	public final FlowLayout layout;
	public final OperationPair calculationDisplay;
	public final OperationsBuilder operandField;
	public final EditableView previousEquals;
	public final EditableView grandTotalEquals;
	public final OperationPair currentCalculationDisplay;

	public GrandTotalHistoryDisplay(RenderFactory layoutFactory, ViewFactory viewController, ValueKey font, ColorRef calculationColor, ColorRef textColor, String id) {
		this.layout = new FlowLayout(layoutFactory.createDraggableView(), id);
		// The parameters cross over here: the previous calculation is drawn in textColor, while
		// the current calculation further down uses calculationColor.
		this.calculationDisplay = new OperationPair(layoutFactory, font, textColor, false);
		this.operandField = new OperationsBuilder(layoutFactory, font, textColor);
		this.previousEquals = layoutFactory.createLabel(font, textColor, "PreviousEquals");
		this.grandTotalEquals = layoutFactory.createLabel(font, textColor, "GrandTotalEquals");
		this.currentCalculationDisplay = new OperationPair(layoutFactory, font, calculationColor, false);
		ViewDelegate delegate = calculationDisplay.createView(viewController, "PreviousCalculationDisplay", false);
		delegate.withSize(100, 100);
		layout.addChild(delegate);

		ResultDisplay result = new ResultDisplay(viewController, "GrandTotalCalculationsDisplay");
		// Pointing the builder's display field at this ResultDisplay makes the builder and the row
		// refer to the same view.
		operandField.display = result;
		result.withSize(100, 100);
		layout.addChild(result);

		// Both equals labels use the same 93 by 80 size and the same top 7, bottom 5 and right 10
		// margins as the equals labels in the other history rows.
		previousEquals.withSize(93, 80);
		LayoutElement previousOperation = MarginBuilder.topMargin(previousEquals, 7);
		previousOperation = MarginBuilder.bottomMargin(previousOperation, 5);
		previousOperation = MarginBuilder.rightMargin(previousOperation, 10);
		layout.addChild(previousOperation);

		grandTotalEquals.withSize(93, 80);
		LayoutElement grandTotal = MarginBuilder.topMargin(grandTotalEquals, 7);
		grandTotal = MarginBuilder.bottomMargin(grandTotal, 5);
		grandTotal = MarginBuilder.rightMargin(grandTotal, 10);
		layout.addChild(grandTotal);

		delegate = currentCalculationDisplay.createView(viewController, "CurrentCalculationDisplay", false);
		delegate.withSize(100, 100);
		layout.addChild(delegate);
		// The layout is sized only after all five children have been added.
		layout.withSize(100, 100);
	}

	@Override
	public final View2 getView() {
		return layout.view;
	}
}
