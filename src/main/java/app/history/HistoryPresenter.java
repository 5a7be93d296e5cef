/*
 * Base presenter for the history panel. It builds the clear and close buttons, turns taps and menu
 * actions into close calls with a ClickType, and finds the entry behind a tapped row. Actions
 * created here cast this presenter to HistoryPanel, so every concrete subclass must be one.
 * Subclasses supply the landscape check and item refresh, and may override whether closes are
 * logged.
 */
package app.history;

import analytics.UsageLogger;
import app.fraction.CalcEntry;
import app.history3.HistoryMenuFactory;
import app.observable.ObservableList;
import app.parts2.ClickType;
import app.platform2.PlatformSpecific;
import app.purchase.RequestHandler;
import app.theme2.ThemeImageKey;
import calculator.CalculatorView;
import fenvarex.DialogPresenter;
import functions.Action;
import layout.Host;
import layout.LayoutElement;
import layout.ListView2;
import layout.Predicate;
import layout.TimeStamp;
import layout.ViewItem;
import presenters.PanelPresenter;
import tracking.EventLogger;

import java.util.Iterator;

public abstract class HistoryPresenter extends PanelPresenter {
    /**
     * Assigned later rather than in the constructor, so it can be null until the list is created.
     */
    public ListView2<CalcEntry, ?, ?> adapter;
    public final EventLogger eventLogger;
    public final DialogPresenter confirmDialog;
    public final RequestHandler layoutHelper;
    public final CalculatorView calculator;
    /**
     * Holds the last button built by createClearPopup; each call replaces it.
     */
    public ViewItem clearPopup;
    public final UsageLogger actionTracker;
    /**
     * Read once from the predicate at construction; later changes to that predicate are not seen.
     */
    public final boolean groupsEnabled;
    public final HistoryMenuFactory selectionHandler;
    /**
     * Holds the last button built by createClosePopup; each call replaces it.
     */
    public ViewItem closePopup;

    public HistoryPresenter(CalculatorView calculator, app.calculator.CalculatorView viewBuilder, Predicate groupsEnabled, EventLogger eventLogger, RequestHandler layoutHelper, HistoryMenuFactory selectionHandler, DialogPresenter confirmDialog) {
        super(viewBuilder);
        this.calculator = calculator;
        this.groupsEnabled = groupsEnabled.test();
        this.actionTracker = PlatformSpecific.getInstance().getLogger();
        this.eventLogger = eventLogger;
        this.layoutHelper = layoutHelper;
        this.selectionHandler = selectionHandler;
        this.confirmDialog = confirmDialog;
    }

    /**
     * Builds the clear button. Its action clears directly, or goes through the confirmation dialog
     * when that is enabled.
     */
    public final LayoutElement createClearPopup() {
        HistoryPanel panel = (HistoryPanel) this;
        Action clearAction = new ClearHistoryAction(panel);
        // The dialog's setting is checked each time the button is built, not when it is tapped.
        if (this.confirmDialog.isEnabled()) {
            clearAction = new ConfirmClearAction(panel, (ClearHistoryAction) clearAction);
        }

        // The image follows the orientation; with groups off the button does not respond.
        this.clearPopup = this.createButton(clearAction, landscape ? ThemeImageKey.clearHistoryLandscapePair : ThemeImageKey.clearHistoryButtonPair);
        ((Host) this.clearPopup.view).setEnabled(this.groupsEnabled);
        // Both buttons use the same fixed size of 100 by 100.
        this.clearPopup.withSize(100.0F, 100.0F);
        return this.clearPopup;
    }

    public final LayoutElement createClosePopup() {
        // The cast fails unless this presenter is a HistoryPanel.
        Action closeAction = new CloseClickAction((HistoryPanel) this);
        // Same rules as the clear button.
        this.closePopup = this.createButton(closeAction, landscape ? ThemeImageKey.dcCloseLandscapePair : ThemeImageKey.dcClosePair);
        ((Host) this.closePopup.view).setEnabled(this.groupsEnabled);
        this.closePopup.withSize(100.0F, 100.0F);
        return this.closePopup;
    }

    /**
     * Every click type closes the panel. Only item and close clicks also log CloseHistory, and
     * only when shouldLogClose returns true. For example, CLEAR_CLICK closes without this log.
     */
    public final void dismissWith(ClickType clickType) {
        if (clickType == ClickType.ITEM_CLICK || clickType == ClickType.CLOSE_CLICK) {
            if (this.shouldLogClose()) {
                Action noOpAction = new NoOpAction();
                this.eventLogger.logEvent("Internal", "CloseHistory", noOpAction, noOpAction);
            }
        }

        this.close(clickType);
    }

    /**
     * Walks the calculator's observed items up to the event's index and returns that entry. It
     * returns null when the index is negative or at or past the list size, which callers check
     * for. The cost is linear in the index.
     */
    public final CalcEntry findItemAt(TimeStamp point) {
        ObservableList<CalcEntry> items = this.calculator.observeItems();
        // The row's event already counts its index from the end of the list, which is shown newest first
        int position = (int) point.index;
        Iterator<CalcEntry> it = items.iterator();

        int index = 0;
        while (it.hasNext()) {
            CalcEntry item = it.next();
            if (index == position) {
                return item;
            }
            index++;
        }

        return null;
    }

    /**
     * Subclasses reload the entries shown by the panel.
     */
    public abstract void refreshItems();

    /**
     * Subclasses return false to close without the CloseHistory event.
     */
    public boolean shouldLogClose() {
        return true;
    }

    /**
     * Subclasses decide orientation; it chooses the button images and is passed on when list views
     * are built.
     */
    public abstract boolean isLandscapeLayout();
}
