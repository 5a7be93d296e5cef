/*
 * Consumer wrapped in the view model's memory-recall task. It logs history with code 2, tracks
 * memoryRecallClick, then calls memoryRecall on the calculator view, with no display handling
 * after it.
 */
package app.calc.entry;

import app.analytics.AnalyticsEvents;
import app.functional.Consumer;
import app.platform2.PlatformSpecific;
import calculator.CalculatorView;

public final class MultiplyAction implements Consumer<Object> {
    public final DecimalEntryViewModel viewModel;

    public MultiplyAction(DecimalEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override 
    public final void accept(Object obj) {
        this.viewModel.logHistory(2);
        PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.memoryRecallClick);
        CalculatorView calculatorView = this.viewModel.calculator2;
        calculatorView.memoryRecall();
    }
}
