/*
 * Adapts an AdMob AdView to the app's BannerAdUnit. The public constructor builds the view from
 * the configuration's unit id and size. The private constructor hands that view to the base class
 * and routes its AdListener callbacks into an event adapter. Requests, destruction, pause and
 * resume all act directly on that same view.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.Context;

import advertising.BannerAdUnit;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.zenrolio.foundation.advertising.admob.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;

import logging.LibraryLoader;
import logging.LogLevel;

/** A banner unit around one AdMob AdView; the view's load results go to the unit's listeners. */
public final class AdMobBannerAdUnit extends BannerAdUnit {
    private final AdView adView;

    public AdMobBannerAdUnit(Context context, AdMobBannerAdUnitConfiguration configuration) {
        // The adapter is an anonymous subclass with no overrides. This one instance goes both to
        // the base class and to the AdListener, so both share the same event target.
        this(createView(context, configuration), new BannerAdUnitListenerAdapterBase() {
        });
    }

    private AdMobBannerAdUnit(AdView adView, final BannerAdUnitListenerAdapterBase events) {
        super(adView, events, LibraryLoader.getLogger("AdMobBannerAdUnit", LogLevel.Info));
        this.adView = adView;
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                events.onReceivedAd();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Passes on only the message text of the AdMob error.
                events.onAdFailure(error.getMessage());
            }

            @Override
            public void onAdClicked() {
                events.onAdClicked();
            }

            @Override
            public void onAdOpened() {
                // Opening maps to an expand event with a fixed reason text. Closing, below, maps
                // to the matching collapse event.
                events.onAdExpanded("opened");
            }

            @Override
            public void onAdClosed() {
                events.onAdCollapsed();
            }
        });
    }

    private static AdView createView(Context context, AdMobBannerAdUnitConfiguration configuration) {
        AdView view = new AdView(context);
        view.setAdUnitId(configuration.getAdUnitId());
        view.setAdSize(configuration.getAdSize());
        return view;
    }

    @Override
    public void internalRequestAd() {
        // Each load builds a fresh request from the shared builder, so this unit's requests start
        // from the same settings as AdMobAdWrapper's.
        adView.loadAd(AdMobAdWrapper.createAdRequestBuilder().build());
    }

    @Override
    public void destroyAdView() {
        adView.destroy();
    }

    @Override
    public Class<? extends AdUnitConfiguration> getConfigurationClassType() {
        return AdMobBannerAdUnitConfiguration.class;
    }

    @Override
    public void pause() {
        // The base class updates the unit's own state first, then the AdView itself is paused.
        // Resume below follows the same order.
        super.pause();
        adView.pause();
    }

    @Override
    public void resume() {
        super.resume();
        adView.resume();
    }
}
