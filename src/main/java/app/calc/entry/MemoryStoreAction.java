/*
 * Consumer wrapped in the view model's memory-minus task. It logs history with code 3, tracks
 * memoryMinusClick, then calls memoryMinus on the calculator view. It does not check
 * observeAngleMode or clear the display afterward.
 */
package app.calc.entry;

import app.analytics.AnalyticsEvents;
import app.functional.Consumer;
import app.platform2.PlatformSpecific;
import calculator.CalculatorView;

public final class MemoryStoreAction implements Consumer<Object> {
    public final DecimalEntryViewModel viewModel;

    public MemoryStoreAction(DecimalEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override 
    public final void accept(Object obj) {
        this.viewModel.logHistory(3);
        PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.memoryMinusClick);
        CalculatorView calculatorView = this.viewModel.calculator2;
        calculatorView.memoryMinus();
    }
}
