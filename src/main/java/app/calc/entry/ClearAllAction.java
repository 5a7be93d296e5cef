/*
 * Consumer wrapped in the view model's tax-plus task. It logs history with code 2, tracks the
 * taxPlusClick analytics event, then calls openMenu on the calculator view.
 */
package app.calc.entry;

import app.analytics.AnalyticsEvents;
import app.functional.Consumer;
import app.platform2.PlatformSpecific;

public final class ClearAllAction implements Consumer<Object> {
    public final DecimalEntryViewModel viewModel;

    public ClearAllAction(DecimalEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override 
    public final void accept(Object obj) {
        this.viewModel.logHistory(2);
        PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.taxPlusClick);
        this.viewModel.calculator2.openMenu();
    }
}
