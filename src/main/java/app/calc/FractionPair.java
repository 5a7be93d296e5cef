/*
 * Builds one row: the left operand, the operation label and the right operand. For each Operand, a
 * DecimalDisplay and a FractionDisplay are combined in a StackedPartDisplay. Either one becomes an
 * empty named section when the operand holds the shared default fields object. The three pieces go
 * into a section named by name, or "CalculationDisplayView" when StringHelper counts name as
 * empty. portrait changes only the operation label's size and margins.
 */
package app.calc;

import layout.Container;
import layout.EditableView;
import layout.LayoutElement;
import layout.MarginBuilder;
import layout.MarginItem;
import layout.ViewDelegate;
import layout.ViewFactory;
import app.observable.StringHelper;

public final class FractionPair extends ViewDelegate {
    public FractionPair(ViewFactory factory, Operand leftOperand, EditableView operationDisplay, Operand rightOperand, boolean portrait) {
        this(factory, leftOperand, operationDisplay, rightOperand, portrait, null);
    }

    public FractionPair(ViewFactory factory, Operand leftOperand, EditableView operationDisplay, Operand rightOperand, boolean portrait, String name) {
        LayoutElement leftNumber = DecimalDisplay.create(factory, leftOperand.operand);
        // Both sides compare against this one shared instance by identity, just as
        // DecimalDisplay.create does for number fields.
        NullDisplayOperand pass = StandardCalculatorFields.defaultStyle;

        LayoutElement leftFraction = leftOperand.operator == pass
                ? factory.createSection("NullCalculateFractionDisplay", false)
                : new FractionDisplay(factory, leftOperand.operator);

        ViewDelegate leftFractionDisplay = new StackedPartDisplay(factory, leftNumber, leftFraction);

        LayoutElement rightNumber = DecimalDisplay.create(factory, rightOperand.operand);
        LayoutElement rightFraction;
        rightFraction = rightOperand.operator == pass
                ? factory.createSection("NullCalculateFractionDisplay", false)
                : new FractionDisplay(factory, rightOperand.operator);
        ViewDelegate rightFractionDisplay = new StackedPartDisplay(factory, rightNumber, rightFraction);

        if (StringHelper.isEmpty(name)) {
            name = "CalculationDisplayView";
        }
        // The true flag here matches ResultDisplay's section, which uses the same default name.
        Container result = factory.createSection(name, true);

        leftFractionDisplay.withSize(100.0F, 100.0F);
        result.addChild(leftFractionDisplay);

        MarginItem item;
        // Portrait gives the label height 85 with margins top 6 and bottom 15. Otherwise the
        // height is 80, with top 6, bottom 10 and an extra right margin of 10.
        if (portrait) {
            LayoutElement field = operationDisplay.withSize(100.0F, 85.0F);
            item = MarginBuilder.topMargin(field, 6.0F);
            item = MarginBuilder.bottomMargin(item, 15.0F);
            result.addChild(item);
        } else {
            LayoutElement field;

            field = operationDisplay.withSize(100.0F, 80.0F);
            item = MarginBuilder.topMargin(field, 6.0F);
            item = MarginBuilder.bottomMargin(item, 10.0F);
            item = MarginBuilder.rightMargin(item, 10.0F);
            result.addChild(item);
        }

        // The right side is narrower than the left, at 95 against 100, and gets a top margin of 5
        // that the left side lacks.
        rightFractionDisplay.withSize(95.0F, 100.0F);
        item = MarginBuilder.topMargin(rightFractionDisplay, 5.0F);
        result.addChild(item);

        delegate = result;
    }
}
