/*
 * Consumer wrapped in the view model's pi task. It logs history with code 2, tracks piClick and
 * calls onResume on the calculator view. It then calls clearDisplay when the value held by
 * observeAngleMode is empty after that call.
 */
package app.calc.entry;

import app.analytics.AnalyticsEvents;
import app.fraction.NumericValue;
import app.functional.Consumer;
import app.platform2.PlatformSpecific;
import calculator.CalculatorView;

public final class PercentAction implements Consumer<Object> {
    public final DecimalEntryViewModel viewModel;

    public PercentAction(DecimalEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override 
    public final void accept(Object obj) {
        this.viewModel.logHistory(2);
        PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.piClick);
        CalculatorView calculatorView = this.viewModel.calculator2;
        calculatorView.onResume();
        if (((NumericValue) calculatorView.observeAngleMode().getValue()).isEmpty()) {
            calculatorView.clearDisplay();
        }
    }
}
