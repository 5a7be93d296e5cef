/*
 * Consumer wrapped in the view model's reciprocal task. It logs history with code 2, tracks
 * reciprocalClick and calls undo on the calculator view. It then calls clearDisplay if the value
 * held by observeAngleMode is empty. The check runs after undo, so it sees the state undo left
 * behind.
 */
package app.calc.entry;

import app.analytics.AnalyticsEvents;
import app.fraction.NumericValue;
import app.functional.Consumer;
import app.platform2.PlatformSpecific;
import calculator.CalculatorView;

public final class DivideAction implements Consumer<Object> {
    public final DecimalEntryViewModel viewModel;

    public DivideAction(DecimalEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override 
    public final void accept(Object obj) {
        this.viewModel.logHistory(2);
        PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.reciprocalClick);
        CalculatorView calculatorView = this.viewModel.calculator2;
        calculatorView.undo();
        if (((NumericValue) calculatorView.observeAngleMode().getValue()).isEmpty()) {
            calculatorView.clearDisplay();
        }
    }
}
