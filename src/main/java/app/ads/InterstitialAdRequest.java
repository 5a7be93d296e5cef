/*
 * Cacheable interstitial request type that pairs consumer and provider listener types and adds a
 * show call.
 */
package app.ads;

import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;

import ads.cache.CacheableAdRequest;

public interface InterstitialAdRequest extends CacheableAdRequest<InterstitialAdListener, IInterstitialAdUnitListener> {
    void show();
}
