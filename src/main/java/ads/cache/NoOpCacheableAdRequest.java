/*
 * Every method is final and empty, so subclasses cannot override them. Wrapped in
 * AbstractCachedAdRequest, this makes start, destroy and ad delivery do nothing.
 */
package ads.cache;

import com.zenrolio.foundation.advertising.provider.internal.IAdUnitListener;

public abstract class NoOpCacheableAdRequest<TAdRequestListener extends AdRequestListener, TAdUnitListener extends IAdUnitListener> implements CacheableAdRequest<TAdRequestListener, TAdUnitListener> {
    @Override
    public final void addListener(TAdUnitListener adUnitListener) {
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void handleReceivedAd(TAdRequestListener adRequestListener) {
    }

    @Override
    public final void start() {
    }
}
