package com.zenrolio.foundation.applicationmanagement.market;

import settings.SettingsStore;

import analytics.UsageLogger;

/**
 * Both references are set once in the constructor and never reassigned.
 */
public final class PurchaseInfo {

    public final SettingsStore product;
    public final UsageLogger pricing;

    public PurchaseInfo(SettingsStore product, UsageLogger pricing) {
        this.product = product;
        this.pricing = pricing;
    }
}
