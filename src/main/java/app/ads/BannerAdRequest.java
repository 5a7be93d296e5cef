package app.ads;

import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;

import ads.cache.CacheableAdRequest;

/**
 * Cacheable request pairing BannerAdListener with IBannerAdUnitListener for banner ads.
 */
public interface BannerAdRequest extends CacheableAdRequest<BannerAdListener, IBannerAdUnitListener> {
}
