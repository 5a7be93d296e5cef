/*
 * Wraps one AdMob banner view as a BannerAdRequest. The create method builds the wrapper and a
 * listener adapter bound to that wrapper's view, start begins loading it, and handleReceivedAd
 * passes the same view to the caller's listener. Listeners given to addListener go to the adapter,
 * not the wrapper, and destroy releases only the wrapper.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.Context;

import app.ads.BannerAdListener;
import app.ads.BannerAdRequest;

import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.google.android.gms.ads.AdSize;

public class AdmobCacheableBannerAdRequest implements BannerAdRequest {
    private final AdMobAdWrapper adWrapper;
    private final AdmobAdListenerAdapter adListenerAdapter;

    private AdmobCacheableBannerAdRequest(AdMobAdWrapper wrapper, AdmobAdListenerAdapter listener) {
        adWrapper = wrapper;
        adListenerAdapter = listener;
    }

    /**
     * Because the constructor is private, every instance comes from here, so the listener adapter
     * always observes the view of its own wrapper.
     */
    public static BannerAdRequest create(Context context, String adUnitId, AdSize adSize) {
        AdMobAdWrapper wrapper = new AdMobAdWrapper(context, adUnitId, adSize);
        AdmobAdListenerAdapter listenerAdapter = new AdmobAdListenerAdapter(wrapper.getView());
        return new AdmobCacheableBannerAdRequest(wrapper, listenerAdapter);
    }

    @Override
    public void addListener(IBannerAdUnitListener listener) {
        adListenerAdapter.addListener(listener);
    }

    @Override
    public void destroy() {
        adWrapper.destroy();
    }

    @Override
    public void handleReceivedAd(BannerAdListener listener) {
        // The wrapper's view itself is handed over, the same instance the listener adapter was
        // bound to in create.
        listener.onReceivedAd(adWrapper.getView());
    }

    @Override
    public void start() {
        adWrapper.loadAd();
    }
}
