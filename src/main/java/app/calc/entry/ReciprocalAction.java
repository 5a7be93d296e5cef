/*
 * Consumer wrapped in the view model's square-root task. It logs history with code 2, tracks
 * squareRootClick and calls onPause on the calculator view. It then calls clearDisplay if the
 * value held by observeAngleMode is empty after that call.
 */
package app.calc.entry;

import app.analytics.AnalyticsEvents;
import app.fraction.NumericValue;
import app.functional.Consumer;
import app.platform2.PlatformSpecific;
import calculator.CalculatorView;

public final class ReciprocalAction implements Consumer<Object> {
    public final DecimalEntryViewModel viewModel;

    public ReciprocalAction(DecimalEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override 
    public final void accept(Object obj) {
        this.viewModel.logHistory(2);
        PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.squareRootClick);
        CalculatorView calculatorView = this.viewModel.calculator2;
        calculatorView.onPause();
        if (((NumericValue) calculatorView.observeAngleMode().getValue()).isEmpty()) {
            calculatorView.clearDisplay();
        }
    }
}
