package app.subscription3;

/**
 * Paywall layout variant; SubscriptionConfig maps each one to its analytics type.
 */
public enum SubscriptionType {
    STANDARD,
    FEATURES,
    FEATURES_WITH_PRICES,
    DISCOUNT,
    WIN_BACK;

    /** The new paywall with the plan picker and prices. */
    public static final SubscriptionType NEW_B = FEATURES_WITH_PRICES;

    /** The new paywall with features, trial text and an all-plans link. */
    public static final SubscriptionType NEW_C = FEATURES;
}
