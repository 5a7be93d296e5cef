/*
 * Puts one OperationPair's view, built non-portrait and sized 100 by 100, into a FlowLayout on a
 * draggable view. getView and the container field expose that flow view, which
 * ScalingOperationView measures for its minimum width. delegate is the presenter the ViewFactory
 * returns for the flow layout. The short constructor passes a null label through to the pair's
 * view.
 */
package app.calc;

import layout.ColorRef;
import layout.FlowLayout;
import layout.RenderFactory;
import layout.View2;
import layout.ValueKey;
import layout.ViewDelegate;
import layout.ViewFactory;
import view.HasView;

public class SingleOperationView extends ViewDelegate implements HasView {
    public final OperationPair operation;
    public final View2 container;

    public SingleOperationView(RenderFactory renderFactory, ViewFactory factory, ValueKey resourceProvider, ColorRef colorScheme, boolean linear) {
        this(renderFactory, factory, resourceProvider, colorScheme, linear, null);
    }

    public SingleOperationView(RenderFactory renderFactory, ViewFactory factory, ValueKey resourceProvider, ColorRef colorScheme, boolean linear, String label) {
        operation = new OperationPair(renderFactory, resourceProvider, colorScheme, linear);
        final FlowLayout flowLayout = new FlowLayout(renderFactory.createDraggableView());
        ViewDelegate pairViewItem = operation.createView(factory, label, false);
        pairViewItem.withSize(100.0F, 100.0F);
        flowLayout.addChild(pairViewItem);
        flowLayout.withSize(100.0F, 100.0F);
        container = flowLayout.view;
        delegate = factory.getPresenter(flowLayout);
    }

    @Override
    public final View2 getView() {
        return container;
    }
}
