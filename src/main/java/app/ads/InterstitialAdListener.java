/*
 * Interstitial consumer callbacks: shown and dismissed events on top of request events.
 */
package app.ads;

import ads.cache.AdRequestListener;

public interface InterstitialAdListener extends AdRequestListener {
    void onAdDismissed();

    void onAdShown();
}
