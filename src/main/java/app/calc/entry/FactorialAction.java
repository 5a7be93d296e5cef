/*
 * Consumer wrapped in the view model's square task. It logs history with code 2, tracks
 * squareClick and calls resetHistory on the calculator view. It then calls clearDisplay when the
 * value held by observeAngleMode is empty. The check comes after the reset, so it sees the reset's
 * effect.
 */
package app.calc.entry;

import app.analytics.AnalyticsEvents;
import app.fraction.NumericValue;
import app.functional.Consumer;
import app.platform2.PlatformSpecific;
import calculator.CalculatorView;

public final class FactorialAction implements Consumer<Object> {
    public final DecimalEntryViewModel viewModel;

    public FactorialAction(DecimalEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override 
    public final void accept(Object obj) {
        this.viewModel.logHistory(2);
        PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.squareClick);
        CalculatorView calculatorView = this.viewModel.calculator2;
        calculatorView.resetHistory();
        if (((NumericValue) calculatorView.observeAngleMode().getValue()).isEmpty()) {
            calculatorView.clearDisplay();
        }
    }
}
