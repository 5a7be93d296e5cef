/*
 * Holds per-ad-unit interstitial settings: a poststitial flag, a frequency cap and an expiry, both
 * in seconds. Subclasses make the ad unit through createAdUnit, which is given the activity, the
 * execution context and the bid coordinator.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;

import app.advertising.bidding.InterstitialBidCoordinator;

import adbase.AdConfig;

public abstract class InterstitialAdConfig extends AdConfig<InterstitialAdUnit> {
    /**
     * 300 seconds is five minutes and 60 is one minute. The constructor does not apply these
     * defaults itself, so callers must pass values in.
     */
    public static final int DEFAULT_EXPIRE_SECONDS = 300;
    public static final int DEFAULT_FREQ_CAP_SECONDS = 60;

    private final boolean isPoststitial;
    private final int expireSeconds;
    private final int frequencyCapSeconds;

    public InterstitialAdConfig(final String adUnitId, final boolean isPoststitial, final int freqCapSeconds, final int expireSeconds) {
        super(adUnitId);
        this.isPoststitial = isPoststitial;
        this.frequencyCapSeconds = freqCapSeconds;
        this.expireSeconds = expireSeconds;
    }

    /**
     * InterstitialAdUnitFactory.create calls this with the slot's current activity field, which is
     * null until something assigns it.
     */
    public abstract InterstitialAdUnit createAdUnit(
            final Activity activity,
            final IAdExecutionContext context,
            final InterstitialBidCoordinator coordinator);

    /** An interstitial is always shown over an activity, so no unit without one is made. */
    public InterstitialAdUnit createStaticAdUnit(final IAdExecutionContext context) {
        throw new UnsupportedOperationException("An interstitial needs an activity");
    }

    public int getExpireSeconds() {
        return this.expireSeconds;
    }

    public int getFrequencyCapSeconds() {
        return this.frequencyCapSeconds;
    }

    public boolean isPoststitial() {
        return this.isPoststitial;
    }
}
