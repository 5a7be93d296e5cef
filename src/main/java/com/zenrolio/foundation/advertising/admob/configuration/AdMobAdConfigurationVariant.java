/*
 * Builds the ordered list of ad units that the mediator is given for a banner slot. An in-house
 * 320x50 unit comes first when in-house ads are enabled and the slot is a standard banner. An
 * AdMob waterfall unit follows when AdMob mediation is supported. If neither applies, the mediator
 * gets an empty list.
 */
package com.zenrolio.foundation.advertising.admob.configuration;

import android.content.Context;
import android.content.res.Resources;

import adsize.AdWidthCalculator;

import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.BannerAdUnitInfo;
import com.zenrolio.foundation.advertising.configuration.IAdConfigurationVariant;
import com.zenrolio.foundation.advertising.configuration.InHouseAdUnitConfiguration;
import com.zenrolio.foundation.android.BaseApplication;
import com.google.android.gms.ads.AdSize;

import java.util.LinkedList;

import layout.SizeF2;

import pixels.PixelConverter;

public class AdMobAdConfigurationVariant implements IAdConfigurationVariant {
    private final BannerAdUnitInfo adUnitInfo;

    public AdMobAdConfigurationVariant(BannerAdUnitInfo adUnitInfo) {
        this.adUnitInfo = adUnitInfo;
    }

    @Override
    public AdMediatorConfiguration getAdConfiguration(SizeF2 size, AdSizeClass sizeClass) {
        LinkedList<AdUnitConfiguration> adUnitsList = new LinkedList<>();

        // Only the BANNER size class gets the in-house unit; every other size class skips it even
        // when in-house ads are enabled.
        if (adUnitInfo.inHouseAdsEnabled() && sizeClass == AdSizeClass.BANNER) {
            adUnitsList.add(new InHouseAdUnitConfiguration(AdUnitConfiguration.ADSIZE_320x50));
        }

        if (adUnitInfo.supportsAdmobMediation()) {
            String mediatedBannerAdUnitId;
            // Leaderboard slots use their own mediated unit ID, and every other size class falls
            // back to the banner ID.
            if (sizeClass == AdSizeClass.LEADERBOARD) {
                mediatedBannerAdUnitId = adUnitInfo.getAdMobMediatedLeaderboardAdUnitId();
            } else {
                mediatedBannerAdUnitId = adUnitInfo.getAdMobMediatedBannerAdUnitId();
            }

            Context application = BaseApplication.getInstance();

            // This repeats the width steps of AdMobAdConfiguration.getAdHeight, so in the same
            // orientation the height reported there matches the unit built here.
            AdSize adSize = AdSize
                    .getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                            application,
                            AdWidthCalculator.getAdWidth(PixelConverter.toDp(
                                    application.getResources().getDisplayMetrics().widthPixels,
                                    Resources.getSystem().getDisplayMetrics())));

            // The waterfall unit is named AdMobWaterfall, with show rate 1.0 and 30 in the slot
            // that reconfigureWithName fills from getSoftTimeoutSeconds.
            adUnitsList.add(new AdMobBannerAdUnitConfiguration(
                    mediatedBannerAdUnitId, adSize, new AdUnitOptions("AdMobWaterfall", 1.0F, 30)));
        }

        return new AdMediatorConfiguration(adUnitsList);
    }
}
