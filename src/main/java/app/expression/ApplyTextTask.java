/*
 * On invocation, logs a copy-paste menu event. Then, unless the handler's container already holds
 * a HistoryPresenter part, it gathers text from the handler's TextSource and an expression from
 * its TextSupplier, and passes both with the long-clicked host to applyText.
 */
package app.expression;

import action.Action;

import analytics.Event;

import app.analytics.AnalyticsEvents;
import app.history.HistoryPresenter;
import app.observable.StringHelper;

import layout.Host;

/**
 * Deferred action queued by TextActionHandler on the host long-click event. It does its work only when
 * invoked.
 */
public final class ApplyTextTask extends Action {
    public final TextActionHandler handler;
    public final Host host;

    public ApplyTextTask(TextActionHandler textActionHandler, Host host) {
        super();
        this.handler = textActionHandler;
        this.host = host;
    }

    @Override
    public final void Invoke() {
        TextActionHandler textActionHandler = this.handler;
        textActionHandler.getClass();
        // The event is tracked before any check, so it is logged even when nothing is applied.
        Event event = AnalyticsEvents.copyPasteMenuShow;
        textActionHandler.tracker.trackEvent(event);
        if (!textActionHandler.host.containsPart(HistoryPresenter.class)) {
            String text = textActionHandler.textSource.getText();
            CharSequence charSequence = textActionHandler.textSupplier.getText2();
            String expression;
            if (charSequence != null) {
                String charSequence2 = charSequence.toString();
                // Example: "12+3 = 15" gives "12+3"; text without "=" is kept as is, untrimmed.
                int iIndexOf = charSequence2.indexOf("=");
                expression = charSequence2;
                // Keep only the part before the equals sign
                if (iIndexOf >= 0) {
                    expression = charSequence2.substring(0, iIndexOf).trim();
                }
            } else {
                expression = null;
            }
            // Returns only when both are empty, so applyText may still get one of them null or
            // empty.
            if (StringHelper.isEmpty(text) && StringHelper.isEmpty(expression)) {
                return;
            }
            textActionHandler.applyText(this.host, text, expression);
        }
    }
}
