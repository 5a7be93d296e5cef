/*
 * Consumer wrapped in the presenter's equals task. It logs history with code 3, tracks
 * equalsClick, then calls performEquals on the calculator view. Logging comes first, so a restored
 * history mark is cleared before the operation runs.
 */
package app.calc.entry;

import app.analytics.AnalyticsEvents;
import app.functional.Consumer;
import app.platform2.PlatformSpecific;

public final class MemoryAction implements Consumer<Object> {
    public final DecimalEntryPresenter presenter;

    public MemoryAction(DecimalEntryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override 
    public final void accept(Object obj) {
        this.presenter.logHistory(3);
        PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.equalsClick);
        this.presenter.calculator.performEquals();
    }
}
