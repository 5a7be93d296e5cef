/*
 * Turns the callbacks of an AdMob banner view into the base adapter's banner ad unit callbacks.
 * The constructor installs one AdListener on the view, which must be an AdView or the cast throws.
 * Load, failure, click, open and close are each forwarded, with an opened ad reported as expanded
 * with no message.
 */
package com.zenrolio.foundation.advertising.admob;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;

/** Turns the AdListener callbacks of an AdMob banner view into banner ad unit callbacks. */
public class AdmobAdListenerAdapter extends BannerAdUnitListenerAdapterBase {

    public AdmobAdListenerAdapter(View adView) {
        ((AdView) adView).setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                onReceivedAd();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                onAdFailure(error.getMessage());
            }

            @Override
            public void onAdClicked() {
                // The outer class is named explicitly because an unqualified onAdClicked here
                // would call this AdListener's own method and recurse.
                AdmobAdListenerAdapter.this.onAdClicked();
            }

            @Override
            public void onAdOpened() {
                onAdExpanded(null);
            }

            @Override
            public void onAdClosed() {
                onAdCollapsed();
            }
        });
    }
}
