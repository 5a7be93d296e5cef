package com.zenrolio.foundation.advertising.admob;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/** Wraps one AdMob banner view: created for an ad unit id and size, loaded on request. */
public class AdMobAdWrapper {

    private final AdView adView;

    public AdMobAdWrapper(Context context, String adUnitId, AdSize adSize) {
        adView = new AdView(context);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(adSize);
    }

    /** The request builder every AdMob request of the app starts from. */
    public static AdRequest.Builder createAdRequestBuilder() {
        return new AdRequest.Builder();
    }

    public View getView() {
        return adView;
    }

    public void loadAd() {
        adView.loadAd(createAdRequestBuilder().build());
    }

    public void destroy() {
        adView.destroy();
    }
}
