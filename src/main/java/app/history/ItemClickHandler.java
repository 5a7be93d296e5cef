package app.history;

import analytics.Event;
import app.analytics.AnalyticsEvents;
import app.fraction.CalcEntry;
import app.parts2.ClickType;
import functions.Action2;
import layout.TimeStamp;

/**
 * Handles a tap on a history row: the chosen entry's expression is loaded back into the calculator
 * (restoreHistoryEntry, as the item menu's recall expression) and the panel closes.
 */
public final class ItemClickHandler implements Action2 {
    public final HistoryPresenter presenter;

    public ItemClickHandler(HistoryPresenter historyPresenter) {
        this.presenter = historyPresenter;
    }

    @Override // functions.Action2
    public final void Invoke(Object obj, Object obj2) {
        TimeStamp timeStamp = (TimeStamp) obj2;
        HistoryPresenter historyPresenter = this.presenter;
        // Feedback plays on every tap, even when the row maps to no entry.
        historyPresenter.renderFactory.getKeyFeedback().perform();
        CalcEntry itemAt = historyPresenter.findItemAt(timeStamp);
        // A null entry means the row is out of range: nothing is logged and the panel stays open.
        if (itemAt != null) {
            Event itemClickEvent = AnalyticsEvents.historySelect;
            historyPresenter.actionTracker.trackEvent(itemClickEvent);
            historyPresenter.calculator.restoreHistoryEntry(itemAt);
            historyPresenter.dismissWith(ClickType.ITEM_CLICK);
        }
    }
}
