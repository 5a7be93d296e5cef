package subscriptionfragments

/** The paywall for SubscriptionType.STANDARD. */
typealias StandardSubscriptionFragment = app.subscription2.SubscriptionFragment

/** The paywall for SubscriptionType.FEATURES and FEATURES_WITH_PRICES. */
internal typealias ExtendedSubscriptionFragment = app.subscription2.SubscriptionNewFragment

/** The paywall for SubscriptionType.WIN_BACK, with the free-trial days of the chosen plan. */
typealias TrialSubscriptionFragment = app.subscription2.WinBackFragment

/** The paywall for SubscriptionType.DISCOUNT. */
typealias CompactSubscriptionFragment = app.subscription2.DiscountFragment
