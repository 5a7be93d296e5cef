/*
 * Consumer wrapped in the view model's memory-clear task. It tracks memoryClearClick and calls
 * memoryClear on the view. It never calls logHistory, so a restored history mark stays set after
 * it runs.
 */
package app.calc.entry;

import app.analytics.AnalyticsEvents;
import app.functional.Consumer;
import app.platform2.PlatformSpecific;

public final class ClearEntryTask implements Consumer<Object> {
    public final DecimalEntryViewModel viewModel;

    public ClearEntryTask(DecimalEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override 
    public final void accept(Object obj) {
        PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.memoryClearClick);
        this.viewModel.calculator2.memoryClear();
    }
}
