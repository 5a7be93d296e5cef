/*
 * Lays out the six fields of a NumberDisplayFields in one section, sizing each part and wrapping
 * it in margins, then makes that section the delegate. The static create returns an empty
 * "NullCalculateDecimalDisplay" section when the fields are the shared NumberFields.defaultStyle
 * instance. Otherwise it builds a full display. checkOperand writes a number into those same
 * fields, or clears them when the number is null.
 */
package app.calc;

import app.fraction.FormattedNumber;
import layout.Container;
import layout.LayoutElement;
import layout.MarginBuilder;
import layout.MarginItem;
import layout.ViewFactory;

public final class DecimalDisplay extends SixPartDisplay {
    public final NumberDisplayFields operand;

    public DecimalDisplay(ViewFactory factory, NumberDisplayFields operand) {
        // The getters are passed in this order, so partOne to partSix become sign, number,
        // exponent multiply, exponent base, exponent sign and exponent.
        super(operand.getSign()
                , operand.getNumber()
                , operand.getExponentMultiply()
                , operand.getExponentBase()
                , operand.getExponentSign()
                , operand.getExponent());
        this.operand = operand;

        Container container = factory.createSection("CalculateDecimalDisplay", false);

        LayoutElement layout = partOne.withSize(100.0F, 85.0F);
        // Each MarginBuilder call wraps the item from the step before, so a part can stack several
        // margins.
        MarginItem item = MarginBuilder.bottomMargin(layout,15.0F);
        container.addChild(item);

        layout = partTwo.withSize(100.0F, 85.0F);
        layout = MarginBuilder.rightMargin(layout,15.0F);
        container.addChild(layout);

        layout = partThree.withSize(100.0F, 45.0F);
        item = MarginBuilder.bottomMargin(layout,25.0F);
        item = MarginBuilder.rightMargin(item,30.0F);
        item = MarginBuilder.topMargin(item,3.0F);
        container.addChild(item);

        layout = partFour.withSize(100.0F, 85.0f);
        item = MarginBuilder.rightMargin(layout,15.0F);
        item = MarginBuilder.topMargin(item,2.0F);
        item = MarginBuilder.leftMargin(item,2.0F);
        container.addChild(item);

        layout = partFive.withSize(100.0F, 40.0F);
        item = MarginBuilder.bottomMargin(layout,48.0F);
        item = MarginBuilder.rightMargin(item,12.0F);
        item = MarginBuilder.topMargin(item,7.0F);
        container.addChild(item);

        layout = partSix.withSize(100.0F, 40.0F);
        item = MarginBuilder.bottomMargin(layout,45.0F);
        item = MarginBuilder.rightMargin(item,15.0F);
        container.addChild(item);

        delegate = container;
    }

    public static LayoutElement create(ViewFactory factory, NumberDisplayFields operand) {
        // This is an identity test. Only the shared defaultStyle object gets the placeholder
        // section, and any other fields object gets a full DecimalDisplay.
        return operand == NumberFields.defaultStyle
                ? factory.createSection("NullCalculateDecimalDisplay", false)
                : new DecimalDisplay(factory, operand);
    }

    /**
     * Returns what applyNumber or clearAll reports, so true means the fields reported a change.
     */
    public final boolean checkOperand(FormattedNumber number) {
        NumberDisplayFields operandField = this.operand;
        boolean statusCheck;
        if (number != null) {
            statusCheck = operandField.applyNumber(number);
        } else {
            statusCheck = operandField.clearAll();
        }
        return statusCheck;
    }
}
