/*
 * Rebuilds a ResultDisplay's section as a chain of numbers joined by "+" labels, one number for
 * each EntryData. Each entry's right display is evaluated into a new non-linear Operand. The
 * section's view and its child list are then both emptied and refilled, with a StackedPartDisplay
 * for each operand alternating with the operation labels. display must be assigned before
 * buildOperations, and its delegate must be a Container, or the cast fails.
 */
package app.calc;

import app.fraction.EntryData;
import layout.BaseLayout;
import layout.ColorRef;
import layout.Container;
import layout.EditableView;
import layout.EmptyLayout;
import layout.LayoutElement;
import layout.MarginBuilder;
import layout.MarginItem;
import layout.RenderFactory;
import layout.View2;
import layout.ValueKey;
import layout.ViewDelegate;
import layout.ViewFactory;

public final class OperationsBuilder {
    public final RenderFactory factory;
    public final ValueKey style;
    public final ColorRef config;

    /**
     * The constructor leaves this null, so it must be set before buildOperations runs.
     */
    public ResultDisplay display;

    public final void buildOperations(EntryData[] inputs) {
        int index;
        Operand[] items = new Operand[inputs.length];
        for (index = 0; index < items.length; index++) {
            // Only getRightDisplay is used; each entry's left display and label are ignored.
            Operand item = items[index] = new Operand(factory, style, config, false);
            item.evaluate(inputs[index].getRightDisplay());
        }
        // There are inputs.length - 1 separators. An empty inputs array has no separators, and
        // the display is still cleared.
        EditableView[] operationTypes = new EditableView[Math.max(0, inputs.length - 1)];
        for (index = 0; index < operationTypes.length; index++) {
            // Labels are keyed "Operation0", "Operation1" and so on, and all of them show "+".
            EditableView item = operationTypes[index] = factory.createLabel(style, config, "Operation" + index);
            item.setValidated("+");
        }

        ResultDisplay display = this.display;
        final Container resultContainer = (Container) display.delegate;
        // Both the view's children and the layout child list are emptied, so neither keeps items
        // from an earlier build.
        resultContainer.view.clearChildren();
        resultContainer.children.clear();
        // This local ViewFactory comes from the display and hides the RenderFactory field of the
        // same name.
        ViewFactory factory = display.factory;
        final View2 root = resultContainer.view;
        for (index = 0; index < items.length; index++) {
            Operand item = items[index];
            LayoutElement decimalDisplay = DecimalDisplay.create(factory, item.operand);
            // An EmptyLayout takes the fraction slot, so no fraction part is shown in this chain.
            BaseLayout fractionDisplay = new EmptyLayout();
            fractionDisplay.withSize(100.0F, 100.0F);
            ViewDelegate displayItem = new StackedPartDisplay(factory, decimalDisplay, fractionDisplay);
            displayItem.withSize(95.0F, 100.0F);
            MarginItem marginItem = MarginBuilder.topMargin(displayItem, 5.0F);
            // Each item is attached to the root view directly as well as added to the container's
            // child list.
            marginItem.attachView(root);
            resultContainer.addChild(marginItem);
            // Only the last number has no label after it. For example, three inputs give number,
            // "+", number, "+", number, which is five children.
            if (index < items.length - 1) {
                LayoutElement displayItem2 = operationTypes[index].withSize(100.0F, 80.0F);

                MarginItem displayItem3 = MarginBuilder.topMargin(displayItem2, 6.0F);
                displayItem3 = MarginBuilder.bottomMargin(displayItem3, 10.0F);
                displayItem3 = MarginBuilder.rightMargin(displayItem3, 10.0F);

                displayItem3.attachView(root);
                resultContainer.addChild(displayItem3);
            }
        }
    }

    public OperationsBuilder(RenderFactory factory, ValueKey style, ColorRef config) {
        this.factory = factory;
        this.style = style;
        this.config = config;
    }
}
