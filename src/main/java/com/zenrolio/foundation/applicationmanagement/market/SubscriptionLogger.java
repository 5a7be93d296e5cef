/*
 * Bundles the per-product tracking preferences and the event logger so that subscription tracking
 * can receive both as one object.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import analytics.UsageLogger;
import settings.PrefixedSettings;

/** What subscription tracking needs: the per-product tracking preferences and the event logger. */
public final class SubscriptionLogger {
    /**
     * The fields are public and final, and each getter returns the same object as its field.
     */
    public final PrefixedSettings preferences;
    public final UsageLogger eventLogger;

    public SubscriptionLogger(PrefixedSettings preferences, UsageLogger eventLogger) {
        this.preferences = preferences;
        this.eventLogger = eventLogger;
    }

    public PrefixedSettings getPreferences() {
        return preferences;
    }

    public UsageLogger getEventLogger() {
        return eventLogger;
    }
}
