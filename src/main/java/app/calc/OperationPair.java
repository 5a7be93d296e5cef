/*
 * Holds a left Operand, an operator label and a right Operand, all built with the same style,
 * colour and linear flag. clear, apply and createView all work on these three in left, operator,
 * right order. The view from createView is built from these same objects, so a later apply or
 * clear changes what that view shows.
 */
package app.calc;

import app.fraction.DisplayValue;
import app.fraction.EntryData;
import layout.ColorRef;
import layout.EditableView;
import layout.RenderFactory;
import layout.ValueKey;
import layout.ViewFactory;

public final class OperationPair {
    public final Operand left, right;
    public final EditableView operator;

    public OperationPair(RenderFactory factory, ValueKey style, ColorRef config, boolean linear) {
        left = new Operand(factory, style, config, linear);
        operator = factory.createLabel(style, config, "Operation");
        right = new Operand(factory, style, config, linear);
    }

    /**
     * Uses |= rather than || so that all five clears run; the result is true if any of them
     * reported a change. The operator label is cleared by validating an empty string.
     */
    public final boolean clear() {
        boolean changed;
        Operand operandField = left;
        changed = operandField.operand.clearAll();
        operandField = left;
        changed |= operandField.operator.clearAll();
        changed |= operator.setValidated("");
        operandField = right;
        changed |= operandField.operand.clearAll();
        operandField = right;
        changed |= operandField.operator.clearAll();
        return changed;
    }

    /**
     * The left display feeds the left operand, the label feeds the operator and the right display feeds
     * the right operand. All three are always applied.
     */
    public final boolean apply(EntryData state) {
        boolean changed;
        DisplayValue value;
        value = state.getLeftDisplay();
        changed = left.evaluate(value);
        changed |= operator.setValidated(state.getLabel());
        value = state.getRightDisplay();
        changed |= right.evaluate(value);
        return changed;
    }

    /**
     * Passes these Operand objects and the label by reference, not copies.
     */
    public final FractionPair createView(ViewFactory factory, String name, boolean portrait) {
        return new FractionPair(factory, left, operator, right, portrait, name);
    }
}
