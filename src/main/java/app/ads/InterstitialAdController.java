/*
 * Cached interstitial handle that reports to an InterstitialAdListener and adds a show call.
 */
package app.ads;

import ads.cache.CachedAdRequest;

public interface InterstitialAdController extends CachedAdRequest<InterstitialAdListener> {
    void show();
}
