/*
 * Turns each AdMob banner configuration into a new AdMobBannerAdUnit and builds every unit on the
 * one activity given at construction.
 */
package com.zenrolio.foundation.advertising.admob;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;

/** Makes the AdMob banner unit of each AdMob banner configuration, on the container's activity. */
public final class AdMobAdUnitFactory implements IAdUnitFactory<AdMobBannerAdUnitConfiguration> {
    /**
     * Kept for the factory's whole lifetime and passed as the context of every banner view it
     * creates.
     */
    private final Activity activity;

    public AdMobAdUnitFactory(Activity activity) {
        this.activity = activity;
    }

    @Override
    public IAdUnit create(AdMobBannerAdUnitConfiguration configuration) {
        // Each call makes a new unit, and with it a new AdView; nothing is cached or shared
        // between calls.
        return new AdMobBannerAdUnit(activity, configuration);
    }
}
