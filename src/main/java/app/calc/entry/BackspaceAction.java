/*
 * Consumer wrapped in the view model's backspace task. It logs history with code 2 and calls
 * refreshView on the calculator view. It then clears the display when the value held by
 * observeAngleMode reports isEmpty.
 */
package app.calc.entry;

import app.fraction.NumericValue;
import app.functional.Consumer;
import calculator.CalculatorView;

public final class BackspaceAction implements Consumer<Object> {
    public final DecimalEntryViewModel viewModel;

    public BackspaceAction(DecimalEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override 
    public final void accept(Object obj) {
        this.viewModel.logHistory(2);
        CalculatorView calculatorView = this.viewModel.calculator2;
        calculatorView.refreshView();
        if (((NumericValue) calculatorView.observeAngleMode().getValue()).isEmpty()) {
            calculatorView.clearDisplay();
        }
    }
}
