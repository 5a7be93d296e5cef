package com.zenrolio.foundation.advertising.mediation;

import app.platform2.PlatformSpecific;

/** Writes the ad initialization milestones and internal ad errors to the app's usage logger. */
public class SimpleAdUsageLogger implements IAdUsageLogger {

    @Override
    public void logStartInitializeAds() {
        PlatformSpecific.getInstance().getLogger().logUserActivity("Ads: start initializing ad units");
    }

    @Override
    public void logEndInitializeAds() {
        PlatformSpecific.getInstance().getLogger().logUserActivity("Ads: finished initializing ad units");
    }

    @Override
    public void logInternalError(String name, Throwable exception) {
        PlatformSpecific.getInstance().getLogger().logError(name, exception);
    }
}
