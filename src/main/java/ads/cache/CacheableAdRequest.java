/*
 * The underlying ad request that AbstractCachedAdRequest wraps: it starts, takes unit listeners,
 * hands a received ad to a request listener, and is destroyed.
 */
package ads.cache;

import com.zenrolio.foundation.advertising.provider.internal.IAdUnitListener;

public interface CacheableAdRequest<TAdRequestListener extends AdRequestListener, TAdUnitListener extends IAdUnitListener> {
    void addListener(TAdUnitListener adUnitListener);

    void destroy();

    void handleReceivedAd(TAdRequestListener adRequestListener);

    void start();
}
