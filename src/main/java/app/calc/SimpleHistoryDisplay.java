/*
 * Builds a single history row of three children: a ResultDisplay linked to builder, a
 * previous-equals label and an operation pair. It keeps the flow layout's view for getView and
 * wraps the layout in a presenter as delegate. The operationPair and builder fields are public, so
 * code outside this class fills the views.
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

public final class SimpleHistoryDisplay extends ViewDelegate implements ViewProvider {

	public final View2 view;
	public final OperationPair operationPair;
	public final OperationsBuilder builder;
	public final EditableView previousEquals;

	public SimpleHistoryDisplay(RenderFactory layoutFactory, ViewFactory viewController, ValueKey font, ColorRef textColor, String id) {
		this.builder = new OperationsBuilder(layoutFactory, font, textColor);
		this.previousEquals = layoutFactory.createLabel(font, textColor, "Previous Equals");
		this.operationPair = new OperationPair(layoutFactory, font, textColor, false);
		FlowLayout layout = new FlowLayout(layoutFactory.createDraggableView(false));
		ResultDisplay result = new ResultDisplay(viewController, id);
		// Links the builder to the ResultDisplay added to this row.
		builder.display = result;
		result.withSize(100, 100);
		layout.addChild(result);
		previousEquals.withSize(93, 80);
		LayoutElement previousOperation = MarginBuilder.topMargin(previousEquals, 7);
		previousOperation = MarginBuilder.bottomMargin(previousOperation, 5);
		previousOperation = MarginBuilder.rightMargin(previousOperation, 10);
		layout.addChild(previousOperation);

		// The same id is given to both the ResultDisplay and the operation pair's view.
		ViewDelegate delegate = operationPair.createView(viewController, id, false);
		delegate.withSize(100, 100);
		layout.addChild(delegate);
		layout.withSize(100, 100);
		// The view is captured after sizing, and it is what getView returns; the presenter is kept
		// separately in delegate.
		this.view = layout.view;
		this.delegate = viewController.getPresenter(layout);
	}

	@Override
	public View2 getView() {
		return view;
	}
}
