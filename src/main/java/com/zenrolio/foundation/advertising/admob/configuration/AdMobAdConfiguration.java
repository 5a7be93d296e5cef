/*
 * Works out the banner ad setup and the expected banner height for an anchored adaptive AdMob
 * banner. getAdConfiguration hands the work to a new AdMobAdConfigurationVariant built from the
 * same ad unit info. getAdHeight asks the ads SDK for the anchored adaptive size at the current
 * orientation and returns its height in pixels.
 */
package com.zenrolio.foundation.advertising.admob.configuration;

import units.DimensionConverter;

import android.content.Context;
import android.content.res.Resources;

import adsize.AdWidthCalculator;

import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.configuration.BannerAdUnitInfo;
import com.zenrolio.foundation.android.BaseApplication;
import com.google.android.gms.ads.AdSize;

import app.ads.size.AdSizeConfiguration;

import layout.SizeF2;

import pixels.PixelConverter;

public class AdMobAdConfiguration extends AdSizeConfiguration {
    private final BannerAdUnitInfo adUnitInfo;

    public AdMobAdConfiguration(BannerAdUnitInfo adUnitInfo) {
        this.adUnitInfo = adUnitInfo;
    }

    @Override
    public AdMediatorConfiguration getAdConfiguration(SizeF2 size, AdSizeClass sizeClass) {
        return new AdMobAdConfigurationVariant(adUnitInfo)
                .getAdConfiguration(size, sizeClass);
    }

    @Override
    public int getAdHeight() {
        Context application = BaseApplication.getInstance();
        // The screen width in pixels is turned into dp using the system display metrics and passed
        // through AdWidthCalculator. The SDK then returns a size whose height is in dp, which the
        // return line converts back to pixels.
        AdSize adSize = AdSize
                .getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        application,
                        AdWidthCalculator.getAdWidth(
                                PixelConverter.toDp(
                                        application.getResources().getDisplayMetrics().widthPixels,
                                        Resources.getSystem().getDisplayMetrics())));

        return DimensionConverter.toPixels(adSize.getHeight());
    }
}
