/*
 * Consumer wrapped in the presenter's clear task. It logs history with code 1 and calls start on
 * the calculator view. Only after start has run does it check the value held by observeAngleMode,
 * calling clearDisplay if that value is empty.
 */
package app.calc.entry;

import app.fraction.NumericValue;
import app.functional.Consumer;
import calculator.CalculatorView;

public final class ClearIfEmptyAction implements Consumer<Object> {
    public final DecimalEntryPresenter presenter;

    public ClearIfEmptyAction(DecimalEntryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override 
    public final void accept(Object obj) {
        this.presenter.logHistory(1);
        CalculatorView calculatorView = this.presenter.calculator;
        calculatorView.start();
        if (((NumericValue) calculatorView.observeAngleMode().getValue()).isEmpty()) {
            calculatorView.clearDisplay();
        }
    }
}
