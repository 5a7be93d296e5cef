/*
 * Do-nothing banner request built on NoOpCacheableAdRequest. INSTANCE is the one shared object
 * this file creates.
 */
package app.ads;

import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;

import ads.cache.NoOpCacheableAdRequest;

public final class NullBannerAdRequest extends NoOpCacheableAdRequest<BannerAdListener, IBannerAdUnitListener> implements BannerAdRequest {
    public static final NullBannerAdRequest INSTANCE = new NullBannerAdRequest();
}
