package com.zenrolio.foundation.applicationmanagement.market;

/** Helpers for comparing subscriptions of different periods. */
public final class SubscriptionUtils {

    private SubscriptionUtils() {
    }

    /**
     * The length of the subscription's period in its smallest common unit: weeks for a weekly plan, months for
     * the others, so prices per unit can be compared (an annual plan counts 12).
     */
    public static int getUnitCount(Product.Subscription subscription) {
        if (subscription instanceof Product.Subscription.Weekly) {
            return SubscriptionExtensionsKt.getSubscriptionWeeks(subscription);
        }
        return SubscriptionExtensionsKt.getSubscriptionMonths(subscription);
    }
}
