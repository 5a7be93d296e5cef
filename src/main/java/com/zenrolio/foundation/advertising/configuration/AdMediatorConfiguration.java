/*
 * Holds the ad unit configurations a mediator works through, together with the refresh interval to
 * use for them. Public callers always get the 30-second default, because the constructor that
 * takes an interval is private.
 */
package com.zenrolio.foundation.advertising.configuration;

import java.util.Iterator;

public class AdMediatorConfiguration {

    private static final int DEFAULT_AD_REFRESH_INTERVAL_SECONDS = 30;

    private final Iterable<AdUnitConfiguration> adUnitConfigurations;
    private final int defaultAdRefreshIntervalSeconds;

    public AdMediatorConfiguration(Iterable<AdUnitConfiguration> adUnitConfigurations) {
        this(adUnitConfigurations, DEFAULT_AD_REFRESH_INTERVAL_SECONDS);
    }

    private AdMediatorConfiguration(Iterable<AdUnitConfiguration> adUnitConfigurations,
            int defaultAdRefreshIntervalSeconds) {
        this.adUnitConfigurations = adUnitConfigurations;
        this.defaultAdRefreshIntervalSeconds = defaultAdRefreshIntervalSeconds;
    }

    public Iterable<AdUnitConfiguration> getAdUnitConfigurations() {
        return adUnitConfigurations;
    }

    public int getDefaultAdRefreshIntervalSeconds() {
        return defaultAdRefreshIntervalSeconds;
    }

    /**
     * Checks a fresh iterator for a first element, so any Iterable works here, not only
     * collections that report a size.
     */
    public boolean isEmpty() {
        Iterator<AdUnitConfiguration> iterator = adUnitConfigurations.iterator();
        return !iterator.hasNext();
    }
}
