/*
 * Builds a FlowLayout on a draggable view holding three children in order: the left
 * OperationPair's view, a label created under "Previous Equals", and the right OperationPair's
 * view. Both pairs are built non-linear. getView returns the flow layout's own view, while
 * delegate is the presenter the ViewFactory returns for that layout.
 */
package app.calc;

import app.ads.views.TextLabel;
import layout.ColorRef;
import layout.EditableView;
import layout.FlowLayout;
import layout.MarginBuilder;
import layout.MarginItem;
import layout.RenderFactory;
import layout.View2;
import layout.ValueKey;
import layout.ViewDelegate;
import layout.ViewFactory;
import view.HasView;

public final class EqualsDisplay extends ViewDelegate implements HasView {
    public final OperationPair leftOperation;
    public final EditableView previousEquals;
    public final OperationPair rightOperation;
    public final View2 display;

    @Override
    public final View2 getView() {
        return display;
    }

    public EqualsDisplay(RenderFactory renderFactory, ViewFactory factory, ValueKey resourceProvider, ColorRef colorScheme, String label) {
        // Passing false as linear gives each operand real number fields and the shared
        // StandardCalculatorFields.defaultStyle for its calculator fields.
        leftOperation = new OperationPair(renderFactory, resourceProvider, colorScheme, false);
        previousEquals = renderFactory.createLabel(resourceProvider, colorScheme, "Previous Equals");
        rightOperation = new OperationPair(renderFactory, resourceProvider, colorScheme, false);

        FlowLayout flowLayout = new FlowLayout(renderFactory.createDraggableView());
        EditableView resultDisplay;
        // Both pairs get the same label as their section name, and portrait false selects
        // FractionPair's non-portrait margins for the operation label.
        ViewDelegate pairViewItem = leftOperation.createView(factory, label, false);

        pairViewItem.withSize(100.0F, 100.0F);
        flowLayout.addChild(pairViewItem);

        // The cast requires createLabel to return a TextLabel; any other type throws
        // ClassCastException.
        resultDisplay = previousEquals;
        ((TextLabel) resultDisplay).withSize(93.0F, 80.0F);

        // The label gets a top margin of 7, a bottom margin of 5 and a right margin of 10, each
        // wrapping the one before.
        MarginItem item = MarginBuilder.topMargin(resultDisplay, 7.0F);
        item = MarginBuilder.bottomMargin(item, 5.0F);
        item = MarginBuilder.rightMargin(item, 10.0F);
        flowLayout.addChild(item);

        pairViewItem = rightOperation.createView(factory, label, false);
        pairViewItem.withSize(100.0F, 100.0F);
        flowLayout.addChild(pairViewItem);

        flowLayout.withSize(100.0F, 100.0F);
        display = flowLayout.view;
        delegate = factory.getPresenter(flowLayout);
    }
}
