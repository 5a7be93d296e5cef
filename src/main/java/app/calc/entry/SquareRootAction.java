/*
 * Consumer wrapped in the view model's percent task. It logs history with code 2, tracks
 * percentClick and calls onDestroy on the calculator view. It then calls clearDisplay if the value
 * held by observeAngleMode is empty afterward.
 */
package app.calc.entry;

import app.analytics.AnalyticsEvents;
import app.fraction.NumericValue;
import app.functional.Consumer;
import app.platform2.PlatformSpecific;
import calculator.CalculatorView;

public final class SquareRootAction implements Consumer<Object> {
    public final DecimalEntryViewModel viewModel;

    public SquareRootAction(DecimalEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override 
    public final void accept(Object obj) {
        this.viewModel.logHistory(2);
        PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.percentClick);
        CalculatorView calculatorView = this.viewModel.calculator2;
        calculatorView.onDestroy();
        if (((NumericValue) calculatorView.observeAngleMode().getValue()).isEmpty()) {
            calculatorView.clearDisplay();
        }
    }
}
