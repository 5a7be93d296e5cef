package com.zenrolio.foundation.android.userinteraction.subscription.model;

/** Implemented by the application to give the subscription screen its configuration. */
public interface SubscriptionConfigProvider {
    SubscriptionConfig provideSubscriptionConfig();
}
