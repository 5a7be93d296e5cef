/*
 * Consumer wrapped in the view model's grand-total task. It logs history with code 2, tracks
 * grandTotalClick, then calls animateOut on the calculator view.
 */
package app.calc.entry;

import app.analytics.AnalyticsEvents;
import app.functional.Consumer;
import app.platform2.PlatformSpecific;

public final class ToggleAction implements Consumer<Object> {
    public final DecimalEntryViewModel viewModel;

    public ToggleAction(DecimalEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override 
    public final void accept(Object obj) {
        this.viewModel.logHistory(2);
        PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.grandTotalClick);
        this.viewModel.calculator2.animateOut();
    }
}
