/*
 * Clears history from the panel: it records the clear event, calls openStore on the calculator,
 * closes the panel as a clear click and logs an internal ClearHistory event with no-op callbacks.
 */
package app.history;

import analytics.Event;
import app.analytics.AnalyticsEvents;
import app.parts2.ClickType;
import functions.Action;

public final class ClearHistoryAction extends Action {
    public final HistoryPresenter presenter;

    public ClearHistoryAction(HistoryPanel historyPanel) {
        // The panel is stored as its HistoryPresenter base, the type whose members are used.
        this.presenter = historyPanel;
    }

    @Override // functions.Action
    public final void Invoke() {
        HistoryPresenter historyPresenter = this.presenter;
        Event logEvent = AnalyticsEvents.historyClear;
        historyPresenter.actionTracker.trackEvent(logEvent);
        historyPresenter.calculator.openStore();
        // CLEAR_CLICK is not one of the types for which dismissWith logs CloseHistory, so only
        // ClearHistory is logged.
        historyPresenter.dismissWith(ClickType.CLEAR_CLICK);
        EmptyAction noOp = new EmptyAction();
        historyPresenter.eventLogger.logEvent("Internal", "ClearHistory", noOp, noOp);
    }
}
