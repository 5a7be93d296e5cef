/*
 * Implements NumberDisplayFields doing nothing: all six getters return null, and applyNumber and
 * clearAll ignore their input and return false. Callers that OR change flags together see no
 * change from it.
 */
package app.calc;

import app.fraction.DisplayNumber;
import layout.EditableView;

public final class NullOperand implements NumberDisplayFields {
    @Override
    public final EditableView getSign() {
        return null;
    }

    @Override
    public final EditableView getExponentMultiply() {
        return null;
    }

    @Override
    public final EditableView getExponentBase() {
        return null;
    }

    @Override
    public final EditableView getExponentSign() {
        return null;
    }

    @Override
    public final EditableView getNumber() {
        return null;
    }

    @Override
    public final EditableView getExponent() {
        return null;
    }

    @Override
    public final boolean applyNumber(DisplayNumber number) {
        return false;
    }

    @Override
    public final boolean clearAll() {
        return false;
    }
}
