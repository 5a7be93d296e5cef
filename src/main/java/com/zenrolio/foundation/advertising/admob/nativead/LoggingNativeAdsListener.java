/*
 * Logs each native-ad lifecycle callback from the Google Mobile Ads SDK as an analytics event
 * through the injected UsageLogger, then passes the callback on to the base AdListener. Each
 * private factory builds a NativeAdsEvent with a status parameter that names the callback. Only
 * the load failure adds a second parameter holding the error text. Tracking happens before super
 * is called in every override.
 */
package com.zenrolio.foundation.advertising.admob.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import analytics.AdEvent;
import analytics.Event;
import analytics.EventParam;
import analytics.UsageLogger;

public class LoggingNativeAdsListener extends AdListener {
    private final UsageLogger logger;

    public LoggingNativeAdsListener(UsageLogger usageLogger) {
        this.logger = usageLogger;
    }

    private static Event createNativeAdsAdClicked() {
        return new NativeAdsEvent(new EventParam<>("Ad clicked", "status"));
    }

    private static Event createNativeAdsAdImpression() {
        return new NativeAdsEvent(new EventParam<>("Ad impression", "status"));
    }

    private static Event createNativeAdsAdLoaded() {
        return new NativeAdsEvent(new EventParam<>("Ad loaded", "status"));
    }

    private static Event createNativeAdsAdOpened() {
        return new NativeAdsEvent(new EventParam<>("Ad opened", "status"));
    }

    private static Event createNativeAdsClosed() {
        return new NativeAdsEvent(new EventParam<>("Closed", "status"));
    }

    /**
     * The error text is paired with "error" next to the "Failed to load" status, so this is the
     * only event with two parameters.
     */
    private static Event createNativeAdsFailedToLoad(String str) {
        return new NativeAdsEvent(new EventParam<>("Failed to load", "status"), new EventParam<>(str, "error"));
    }

    @Override
    public void onAdClicked() {
        this.logger.trackEvent(createNativeAdsAdClicked());
        super.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        this.logger.trackEvent(createNativeAdsClosed());
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The error is formatted with its toString through %s, so the parameter reads "Error: "
        // followed by the SDK's own description of loadAdError.
        this.logger.trackEvent(createNativeAdsFailedToLoad(String.format("Error: %s", loadAdError)));
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdImpression() {
        this.logger.trackEvent(createNativeAdsAdImpression());
        super.onAdImpression();
    }

    @Override
    public void onAdLoaded() {
        this.logger.trackEvent(createNativeAdsAdLoaded());
        super.onAdLoaded();
    }

    @Override
    public void onAdOpened() {
        this.logger.trackEvent(createNativeAdsAdOpened());
        super.onAdOpened();
    }

    /**
     * All native-ad events share the "NativeAds" event name and differ only in their parameters.
     */
    public static class NativeAdsEvent extends AdEvent {
        public NativeAdsEvent(EventParam<?>... eventParamArr) {
            super("NativeAds", eventParamArr);
        }
    }
}
