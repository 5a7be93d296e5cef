package com.zenrolio.foundation.applicationmanagement.market;

/** The length of a subscription's period in weeks or months. */
public final class SubscriptionPeriods {

    private SubscriptionPeriods() {
    }

    public static int weeks(Product.Subscription subscription) {
        return SubscriptionExtensionsKt.getSubscriptionWeeks(subscription);
    }

    public static int months(Product.Subscription subscription) {
        return SubscriptionExtensionsKt.getSubscriptionMonths(subscription);
    }
}
