/*
 * Wraps a BannerAdRequest so its provider callbacks reach the cache's banner listener. The
 * constructor passes the logger, context, both strings and the request to AbstractCachedAdRequest,
 * then registers an anonymous provider listener on the wrapped request. Failures and received ads
 * go to the base class handlers, status updates go to notifyStatus, and clicks go straight to the
 * attached BannerAdListener.
 */
package app.ads;

import android.content.Context;

import ads.cache.AbstractCachedAdRequest;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.advertising.provider.SimpleBannerAdUnitListener;

import app.logging.LibraryLoader;
import app.logging.LogLevel;
import app.logging.Logger;

public final class CachedBannerAdRequest extends AbstractCachedAdRequest<BannerAdRequest, BannerAdListener, IBannerAdUnitListener> implements BannerAdController {
    public static final Logger logger = LibraryLoader.getLogger("CachedBannerAdRequest", LogLevel.Info);

    public CachedBannerAdRequest(Context context, String str, String str2, BannerAdRequest bannerAdRequest) {
        super(logger, context, str, str2, bannerAdRequest);
        bannerAdRequest.addListener(new SimpleBannerAdUnitListener() {
            @Override
            public final void onAdClicked() {
                AbstractCachedAdRequest abstractRequest = CachedBannerAdRequest.this;
                // A click that arrives while no listener is attached is dropped, not queued.
                if (abstractRequest.hasListener()) {
                    ((BannerAdListener) abstractRequest.listener).onAdClicked();
                }
            }

            @Override
            public final void onAdFailure(String str3) {
                CachedBannerAdRequest.this.onAdFailure(str3);
            }

            @Override
            public final void onReceivedAd() {
                CachedBannerAdRequest.this.onReceivedAd();
            }

            @Override
            public final void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> cls, String str3, AdStatus adStatus) {
                // The provider class and string arguments are ignored; only the status is
                // forwarded.
                CachedBannerAdRequest.this.notifyStatus(adStatus);
            }
        });
    }
}
