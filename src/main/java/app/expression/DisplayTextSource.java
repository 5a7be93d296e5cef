/*
 * Gives "state = focus" while the calculator reports loading, otherwise the display-mode value as
 * text.
 */
package app.expression;

import app.fraction.EntryData;
import app.fraction.NumericValue;

import calculator.CalculatorView;

public final class DisplayTextSource implements TextSource {
    public final CalculatorView calculator;

    public DisplayTextSource(CalculatorView calculatorView) {
        this.calculator = calculatorView;
    }

    @Override // app.expression.TextSource
    public final String getText() {
        CalculatorView calculator = this.calculator;
        // All four values are read before branching, and only the loading flag decides which are
        // used; unboxing a null loading value throws NullPointerException.
        boolean loading = (Boolean) calculator.observeIsLoading().getValue();
        EntryData state = (EntryData) calculator.observeDisplayState().getValue();
        EntryData mode = (EntryData) calculator.observeDisplayMode().getValue();
        NumericValue focus = (NumericValue) calculator.observeFocus().getValue();
        if (loading) {
            Object[] objArr = new Object[2];
            objArr[0] = state;
            objArr[1] = focus;
            return String.format("%s = %s", objArr);
        }
        return mode.toString();
    }
}
