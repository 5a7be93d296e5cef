package app.subscription4;

/**
 * Subscription analytics that the history comment dialogs report their upsell through.
 */
public interface SubscriptionAnalytics {
    /** Reports the upsell of the given placement; true when the upsell took over (the dialog then hides its keyboard). */
    boolean isSet(String placement);
}
