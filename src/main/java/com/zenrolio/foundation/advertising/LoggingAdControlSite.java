/*
 * Wraps destroy, pause and resume of the base control site with task-state log lines before and
 * after each call.
 */
package com.zenrolio.foundation.advertising;

import app.platform2.PlatformSpecific;

public class LoggingAdControlSite extends AdControlSite {

    /**
     * Logs through the platform-specific logger as "adSystemState: <state>".
     */
    private static void setAdSystemState(String state) {
        PlatformSpecific.getInstance().getLogger().logTaskState(String.format("adSystemState: %s", state));
    }

    /**
     * Logs "initializing" when the site is constructed.
     */
    public LoggingAdControlSite() {
        setAdSystemState("initializing");
    }

    @Override
    public void destroyAds() {
        setAdSystemState("destroying");
        super.destroyAds();
        setAdSystemState("destroyed");
    }

    @Override
    public void pauseAds() {
        setAdSystemState("pausing");
        super.pauseAds();
        setAdSystemState("paused");
    }

    @Override
    public void resumeAds() {
        setAdSystemState("resuming");
        super.resumeAds();
        setAdSystemState("resumed");
    }

}
