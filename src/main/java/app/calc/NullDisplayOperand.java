/*
 * Implements CalculatorFields doing nothing: every view getter and the layout style return null,
 * and all three updates return false. FractionPair and DecimalDisplay check for the shared default
 * object by identity and build an empty section. This keeps these nulls out of FractionDisplay.
 */
package app.calc;

import app.fraction.DisplayFraction;
import app.fraction.DisplayNumber;
import layout.EditableView;
import layout.View2;

public final class NullDisplayOperand implements CalculatorFields {
    @Override
    public final View2 getLayout() {
        return null;
    }

    @Override
    public final EditableView getOperator() {
        return null;
    }

    @Override
    public final EditableView getNumberField() {
        return null;
    }

    @Override
    public final EditableView getSignField() {
        return null;
    }

    @Override
    public final EditableView getSecondary() {
        return null;
    }

    @Override
    public final LayoutStyle getLayoutStyle() {
        return null;
    }

    @Override
    public final boolean applyNumber(DisplayNumber number) {
        return false;
    }

    @Override
    public final boolean applyOperation(DisplayFraction number) {
        return false;
    }

    @Override
    public final boolean clearAll() {
        return false;
    }
}
