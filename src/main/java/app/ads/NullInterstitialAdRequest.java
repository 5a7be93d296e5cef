/*
 * Do-nothing interstitial request with one shared INSTANCE. It inherits the no-op request behavior
 * and makes show an empty call, so showing it triggers no callbacks from here.
 */
package app.ads;

import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;

import ads.cache.NoOpCacheableAdRequest;

public final class NullInterstitialAdRequest extends NoOpCacheableAdRequest<InterstitialAdListener, IInterstitialAdUnitListener> implements InterstitialAdRequest {
    public static final NullInterstitialAdRequest INSTANCE = new NullInterstitialAdRequest();

    @Override // app.ads.InterstitialAdRequest
    public final void show() {
    }
}
