/*
 * Callbacks a banner consumer receives: clicks and the received ad view.
 */
package app.ads;

import android.view.View;

import ads.cache.AdRequestListener;

public interface BannerAdListener extends AdRequestListener {
    void onAdClicked();

    void onReceivedAd(View view);
}
