/*
 * Banner ad for the free settings screen. The constructor hands the base banner a BottomAdBanner
 * drawn into the given container. Each time the base class records a newly displayed ad, this
 * class also hides the subscription banner on the hosting activity, so only one banner occupies
 * the bottom of the screen.
 */
package com.zenrolio.foundation.android.viewmanagement;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.advertising.settings.IAdConfiguration;
import com.zenrolio.foundation.android.advertising.integration.BottomAdBanner;

import bannerconfig.BannerConfigurationProvider;

import purchase.PurchaseTracker;

import host.ActivitySettingsHost;

import adbanner.BaseAdBanner;

public final class FreeSettingsAdBanner extends BaseAdBanner {

    public final SettingsHost host;

    public FreeSettingsAdBanner(Activity activity, Class<? extends IAdConfiguration> adPlacementConfigType,
                                PurchaseTracker analyticsTracker, FrameLayout adContainer,
                                int backgroundColor, BannerConfigurationProvider bannerConfig, SettingsHost host) {
        // The bottom banner is built here, over the caller's container and background colour, and
        // given to the base class along with the configuration and purchase tracker.
        super(activity, adPlacementConfigType, analyticsTracker, bannerConfig,
            new BottomAdBanner(activity, adContainer, backgroundColor, -16777216));
        this.host = host;
    }

    @Override
    public final void setCurrentlyDisplayingAd(IAdDiagnostics.AdType adType, String adPlacement, String adUnitId) {
        super.setCurrentlyDisplayingAd(adType, adPlacement, adUnitId);

        // The host must be an ActivitySettingsHost whose activity is a FreeSettingsActivity; any
        // other host makes one of these casts throw ClassCastException.
        FreeSettingsActivity host = (FreeSettingsActivity) ((ActivitySettingsHost) this.host).activity;
        host.hideSubscriptionBanner();
    }

    public interface SettingsHost {
    }
}
