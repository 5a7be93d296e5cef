/*
 * Loads one AdMob native ad for an ad unit id through an AdLoader and keeps it until it is
 * replaced or destroyed. internalLoadAd builds a loader whose success callback replaces the held
 * ad and notifies the base class. A load failure is logged and reported as no fill. isAdLoaded and
 * getAdViewWrapper read the held ad.
 */
package com.zenrolio.foundation.advertising.admob.nativead;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.zenrolio.foundation.advertising.provider.content.AdError;
import com.zenrolio.foundation.advertising.provider.content.INativeAdViewWrapper;
import com.zenrolio.foundation.advertising.provider.content.NativeAdUnit;

import app.platform2.PlatformSpecific;
import logging.LibraryLoader;
import logging.LogLevel;

/** A native ad from AdMob for one ad unit id; the loaded NativeAd is handed out through its view wrapper. */
final class AdMobNativeAdUnit extends NativeAdUnit {

    private final Context context;
    private final String adUnitId;
    private NativeAd nativeAd;

    AdMobNativeAdUnit(Context context, String adUnitId) {
        super(LibraryLoader.getLogger("AdMobNativeAdUnit", LogLevel.Info));
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public String getName() {
        return "AdMob native";
    }

    @Override
    public void internalLoadAd() {
        AdLoader loader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(ad -> {
                    // Destroys the previous ad before keeping the new one, so only one native ad
                    // is held at a time.
                    destroyAd();
                    nativeAd = ad;
                    updateHeartbeat();
                    notifyLoaded();
                })
                .withAdListener(new LoggingNativeAdsListener(PlatformSpecific.getInstance().getLogger()) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        super.onAdFailedToLoad(error);
                        // Every load error is reported as NO_FILL, whatever its code.
                        notifyFailed(AdError.NO_FILL);
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean isAdLoaded() {
        return nativeAd != null;
    }

    @Override
    public INativeAdViewWrapper getAdViewWrapper() {
        NativeAd ad = nativeAd;
        // The wrapper captures the ad held at this call. A later load or destroy does not change
        // what it returns, and it returns null if no ad was held.
        return () -> ad;
    }

    @Override
    public void destroyAd() {
        // With no ad held this does nothing, so repeated calls are harmless.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
