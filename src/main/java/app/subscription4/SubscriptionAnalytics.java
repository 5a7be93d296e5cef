package app.subscription4;

/**
 * Subscription analytics that the history comment dialogs report their upsell through.
 */
public interface SubscriptionAnalytics {
}
