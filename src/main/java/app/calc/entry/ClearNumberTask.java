/*
 * Action that shortens the current entry. It logs history with code 2, tracks backspaceClick, then
 * calls applyOperation with a fresh EntryNumber. That empty number becomes the whole entry when
 * only one character or a bare minus sign is left.
 */
package app.calc.entry;

import app.analytics.AnalyticsEvents;
import app.fraction.EntryNumber;
import app.functional.Action;
import app.platform2.PlatformSpecific;

public final class ClearNumberTask extends Action {
    public final DecimalEntryPresenter presenter;

    public ClearNumberTask(DecimalEntryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override 
    public final void Invoke() {
        this.presenter.logHistory(2);
        PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.backspaceClick);
        DecimalEntryPresenter decimalEntryPresenter = this.presenter;
        DecimalEntryPresenter.applyOperation(decimalEntryPresenter.calculator, new EntryNumber());
    }
}
