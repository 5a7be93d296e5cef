/*
 * Forwards each ad show event to the wrapped listener first and then updates the owner's shared
 * interstitial state. On display it records the current time for the config's ad unit id in
 * lastShownTimes. On dismiss or error it unregisters the owner's activityCallbacks from the
 * application.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;
import com.zenrolio.foundation.android.ZenrolioApplication;

import app.ads3.InterstitialController;
import timing.Clock;

public final class AdShowListenerWrapper implements OnAdShowListener {
    public final BaseInterstitialAds ads;
    public final OnAdShowListener listener;
    public final InterstitialAdConfig config;

    public AdShowListenerWrapper(
            InterstitialController ads,
            OnAdShowListener listener,
            InterstitialAdConfig config) {
        this.ads = ads;
        this.listener = listener;
        this.config = config;
    }

    @Override
    public final void onDismiss(AdInfo adInfo) {
        this.listener.onDismiss(adInfo);
        BaseInterstitialAds ads = this.ads;
        // Runs after the inner listener. Once unregistered, activityCallbacks no longer finishes
        // matching activities when they pause.
        ZenrolioApplication.getInstance().unregisterActivityLifecycleCallbacks(ads.activityCallbacks);
    }

    @Override
    public final void onDisplay(AdInfo adInfo) {
        this.listener.onDisplay(adInfo);
        BaseInterstitialAds baseInterstitialAds = this.ads;
        InterstitialAdConfig config = this.config;
        // Keyed by ad unit id, so a later display of the same unit overwrites the earlier time.
        baseInterstitialAds.lastShownTimes.put(config.getAdUnitId(), Clock.now());
    }

    @Override
    public final void onError(String str, AdInfo adInfo) {
        this.listener.onError(str, adInfo);
        BaseInterstitialAds ads = this.ads;
        ZenrolioApplication.getInstance().unregisterActivityLifecycleCallbacks(ads.activityCallbacks);
    }
}
