package com.zenrolio.calculator.droidphone.widget;

import billing.SubscriptionService;

/** Whether the user owns one of the app's products, which unlocks the widget's keypad. */
public final class Subscription {
    private Subscription() {
    }

    public static boolean isActive() {
        return !SubscriptionService.instance.adsStatus.shouldShowAds();
    }
}
