/*
 * Pairs number display fields with calculator fields for one side of an operation, and sends each
 * DisplayValue to them. The linear flag picks which half is real. True gives the shared
 * NumberFields.defaultStyle plus new StandardCalculatorFields. False gives new NumberFields plus
 * the shared StandardCalculatorFields.defaultStyle.
 */
package app.calc;

import app.fraction.DisplayFraction;
import app.fraction.DisplayNumber;
import app.fraction.DisplayValue;
import layout.ColorRef;
import layout.RenderFactory;
import layout.ValueKey;

public final class Operand {
    public final NumberDisplayFields operand;
    public final CalculatorFields operator;

    public Operand(RenderFactory factory, ValueKey resourceProvider, ColorRef colorScheme, boolean linear) {
        this(linear
                ? NumberFields.defaultStyle
                : new NumberFields(factory, resourceProvider, colorScheme), linear
                ? new StandardCalculatorFields(factory, resourceProvider, colorScheme)
                : StandardCalculatorFields.defaultStyle);
    }

    public Operand(NumberDisplayFields operand, CalculatorFields operator) {
        this.operand = operand;
        this.operator = operator;
    }

    public final boolean evaluate(DisplayValue value) {
        boolean statusCheck;

        // A fraction goes only to the calculator fields. Any other value is cast to DisplayNumber
        // and sent to both, and a non-DisplayNumber throws ClassCastException. The
        // non-short-circuit |= makes sure the second field is updated even when the first reports
        // a change.
        if (value.isFraction()) {
            statusCheck = operator.applyOperation((DisplayFraction) value);
        } else {
            DisplayNumber displayNumber = (DisplayNumber) value;
            statusCheck = operand.applyNumber(displayNumber);
            statusCheck |= operator.applyNumber(displayNumber);
        }

        return statusCheck;
    }
}
