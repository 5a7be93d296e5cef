/*
 * Arranges a CalculatorFields' operator and number field in a section. It then puts the secondary
 * field, a FixedLayout around the fields' layout view, and the sign field into the factory's root
 * group. The fields' LayoutStyle sizes those three, then turns the group into a bar that is added
 * last. FractionPair builds this only when the fields are not the shared
 * StandardCalculatorFields.defaultStyle instance.
 */
package app.calc;

import layout.Container;
import layout.FixedLayout;
import layout.MarginItem;
import layout.ViewFactory;

public final class FractionDisplay extends FivePartDisplay {
    public final ViewFactory factory;

    public FractionDisplay(ViewFactory factory, CalculatorFields operand) {
        super(operand.getNumberField()
                , operand.getOperator()
                , operand.getSecondary()
                , new FixedLayout(operand.getLayout())
                , operand.getSignField());
        this.factory = factory;

        Container calculateDisplay = factory.createSection("CalculateDecimalDisplay", false);
        LayoutStyle standard = operand.getLayoutStyle();

        // partTwo, the operator, is added before partOne, the number field, so the section order
        // differs from the constructor order.
        calculateDisplay.addChild(partTwo.withSize(100.0F, 80.0F));

        calculateDisplay.addChild(partOne.withSize(100.0F, 100.0F));

        {
            Container root = factory.getRootGroup();
            // The three root-group parts use the style's bottom, underline and top rules in that
            // order. Under StandardLayoutRules their heights are 49, 2 and 49.
            root.addChild(standard.applyBottomOffset(partThree));

            root.addChild(standard.applyUnderline(partFour));

            root.addChild(standard.applyTopOffset(partFive));

            MarginItem item = standard.buildBar(root);
            calculateDisplay.addChild(item);
        }

        delegate = calculateDisplay;
    }
}
