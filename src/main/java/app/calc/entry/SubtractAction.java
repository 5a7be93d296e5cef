/*
 * Consumer wrapped in the view model's memory-plus task. It logs history with code 3, tracks
 * memoryPlusClick, then calls memoryPlus on the calculator view. It does not clear the display
 * afterward.
 */
package app.calc.entry;

import app.analytics.AnalyticsEvents;
import app.functional.Consumer;
import app.platform2.PlatformSpecific;
import calculator.CalculatorView;

public final class SubtractAction implements Consumer<Object> {
    public final DecimalEntryViewModel viewModel;

    public SubtractAction(DecimalEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override 
    public final void accept(Object obj) {
        this.viewModel.logHistory(3);
        PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.memoryPlusClick);
        CalculatorView calculatorView = this.viewModel.calculator2;
        calculatorView.memoryPlus();
    }
}
