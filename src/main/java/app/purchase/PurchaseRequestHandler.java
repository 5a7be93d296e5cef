/*
 * Routes a history comment request. Unlocked users always get the dialog; otherwise the
 * calculator's precision decides between the dialog and the get-more prompt. Each outcome is
 * logged before its subclass hook runs.
 */
package app.purchase;

import analytics.UsageLogger;

import app.analytics.AnalyticsEvents;
import app.fraction.CalcEntry;
import app.platform2.PlatformSpecific;
import app.support.SupportActions;

import calculator.CalculatorView;

public abstract class PurchaseRequestHandler implements RequestHandler {
    public final CalculatorView calculator;
    public final SupportActions supportActions;

    public PurchaseRequestHandler(SupportActions supportActions, CalculatorView calculatorView) {
        this.supportActions = supportActions;
        this.calculator = calculatorView;
    }

    public abstract void handleDialog(CalcEntry calcEntry, int context, boolean flag);

    public abstract void handleImkitDialog(int context);

    @Override
    public final void handleRequest(CalcEntry calcEntry) {
        boolean unlocked = this.supportActions.isUnlocked();
        UsageLogger logger = PlatformSpecific.getInstance().getLogger();
        // When unlocked, precision is not read, and -1 is passed with flag true.
        if (unlocked) {
            logger.trackEvent(AnalyticsEvents.createHistoryCommentClick("openDialog"));
            handleDialog(calcEntry, -1, true);
            return;
        }
        int precision = this.calculator.getPrecision();
        // Example: an unlabeled entry at precision 3 goes to handleImkitDialog(3); a labeled one,
        // or precision 2, opens handleDialog(entry, precision, false).
        if (!calcEntry.isLabeled() && precision >= 3) {
            logger.trackEvent(AnalyticsEvents.createHistoryCommentClick("openGetMore"));
            handleImkitDialog(precision);
            return;
        }
        logger.trackEvent(AnalyticsEvents.createHistoryCommentClick("openDialog"));
        handleDialog(calcEntry, precision, false);
    }
}
