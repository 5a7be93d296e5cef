/*
 * Handles a ready event: it writes history entry 2 on the host view model, tracks the tax-minus
 * click event, and then refreshes the host's calculator.
 */
package app.calc.entry;

import app.analytics.AnalyticsEvents;
import app.common.Consumer;
import app.platform2.PlatformSpecific;

public final class ReadyCallback implements Consumer<Object> {
    /**
     * The view model that accept acts on; it is set once in the constructor and never replaced.
     */
    public final DecimalEntryViewModel host;

    public ReadyCallback(DecimalEntryViewModel decimalEntryViewModel) {
        super();
        this.host = decimalEntryViewModel;
    }

    @Override
    public final void accept(Object obj) {
        this.host.logHistory(2);
        PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.taxMinusClick);
        this.host.calculator.refresh();
    }
}
