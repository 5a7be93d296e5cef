/*
 * Supplies the calculator's current display-mode value as text, with no loading or empty checks,
 * unlike the other TextSource implementations here.
 */
package app.expression;

import app.fraction.EntryData;

import calculator.CalculatorView;

public final class ResultTextSource implements TextSource {
    public final CalculatorView calculator;

    public ResultTextSource(CalculatorView calculatorView) {
        this.calculator = calculatorView;
    }

    @Override // app.expression.TextSource
    public final String getText() {
        return ((EntryData) this.calculator.observeDisplayMode().getValue()).toString();
    }
}
