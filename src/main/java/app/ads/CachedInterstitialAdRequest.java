/*
 * Wraps an InterstitialAdRequest and tracks whether the ad is showing, on top of
 * AbstractCachedAdRequest. The listener registered in the constructor filters provider show and
 * dismiss events using the base class's completed flag and this class's shown flag. It reports a
 * status before each listener call. show forwards to the wrapped request only after the request
 * has completed. onAdFailure handles a failure after showing differently from one before it. The
 * handled order is: request completes, show, onAdShown, onAdDismissed.
 */
package app.ads;

import android.content.Context;

import ads.cache.AbstractCachedAdRequest;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;
import com.zenrolio.foundation.advertising.provider.content.SimpleInterstitialAdUnitListener;

import app.logging.LibraryLoader;
import app.logging.LogLevel;
import app.logging.Logger;

public final class CachedInterstitialAdRequest extends AbstractCachedAdRequest<InterstitialAdRequest, InterstitialAdListener, IInterstitialAdUnitListener> implements InterstitialAdController {
    public static final Logger logger = LibraryLoader.getLogger("CachedInterstitialAdRequest", LogLevel.Info);
    /**
     * Set only after onAdShown reaches an attached listener. Nothing in this class resets it, so
     * later shown events for this request are ignored.
     */
    public boolean shown;

    public CachedInterstitialAdRequest(Context context, String str, String str2, InterstitialAdRequest interstitialAdRequest) {
        super(logger, context, str, str2, interstitialAdRequest);
        interstitialAdRequest.addListener(new SimpleInterstitialAdUnitListener() {
            @Override
            public final void onAdDismissed() {
                Logger logger2;
                CachedInterstitialAdRequest cachedInterstitialAdRequest = CachedInterstitialAdRequest.this;
                boolean isShown = cachedInterstitialAdRequest.shown;
                logger2 = CachedInterstitialAdRequest.logger;
                // A dismiss with no accepted show before it is logged and dropped.
                if (!isShown) {
                    logger2.info("Ignoring onAdDismissed for '" + cachedInterstitialAdRequest.label + "' because it is not shown.");
                    return;
                }
                if (cachedInterstitialAdRequest.hasListener()) {
                    // The dismissing status is reported before the listener hears of the dismiss.
                    cachedInterstitialAdRequest.notifyStatus(AdStatus.dismissing());
                    cachedInterstitialAdRequest.listener.onAdDismissed();
                    return;
                }
                logger2.warn("Unexpected handleAdDismissed message with no listener attached.");
            }

            @Override
            public final void onAdFailure(String str3) {
                CachedInterstitialAdRequest.this.onAdFailure(str3);
            }

            @Override
            public final void onAdShown() {
                Logger logger2;
                logger2 = CachedInterstitialAdRequest.logger;
                CachedInterstitialAdRequest cachedInterstitialAdRequest = CachedInterstitialAdRequest.this;
                boolean isCompleted = cachedInterstitialAdRequest.completed;
                String str3 = cachedInterstitialAdRequest.label;
                // A shown event before the request has completed is ignored, logged only at debug
                // level.
                if (!isCompleted) {
                    logger2.debug("Received onAdShown for '" + str3 + "' but the request has not completed.");
                    return;
                }
                // Duplicate shown events after the first accepted one are dropped.
                if (cachedInterstitialAdRequest.shown) {
                    logger2.info("Ignoring onAdShown for '" + str3 + "' because it is already shown.");
                    return;
                }
                // shown is set only after the listener call, and only when a listener exists. With
                // no listener the event is lost, and a later onAdShown can still be accepted.
                if (cachedInterstitialAdRequest.hasListener()) {
                    cachedInterstitialAdRequest.notifyStatus(AdStatus.showing());
                    cachedInterstitialAdRequest.listener.onAdShown();
                    cachedInterstitialAdRequest.shown = true;
                    return;
                }
                logger2.warn("Unexpected handleAdShown message with no listener attached.");
            }

            @Override
            public final void onReceivedAd() {
                CachedInterstitialAdRequest.this.onReceivedAd();
            }

            @Override
            public final void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> cls, String str3, AdStatus adStatus) {
                CachedInterstitialAdRequest.this.notifyStatus(adStatus);
            }
        });
    }

    @Override // ads.cache.AbstractCachedAdRequest
    public final void onAdFailure(String str) {
        // After the ad has shown, a failure reports a failed status and calls onAdFailure(0) on
        // any listener, bypassing the base class. Before that point, the base class handles it.
        if (this.completed && this.shown) {
            notifyStatus(AdStatus.failed(str));
            if (hasListener()) {
                this.listener.onAdFailure(0);
                return;
            }
            return;
        }
        super.onAdFailure(str);
    }

    @Override
    public final void show() {
        Logger logger2;
        // Calling show before the request completes only logs a warning; no listener callback
        // fires.
        if (this.completed) {
            try {
                this.request.show();
                return;
            } catch (Exception exception) {
                logger.error("Failed to display interstitial.", exception);
                // If the wrapped show throws, the listener still gets a shown event (unless one
                // was already accepted) and then a dismiss, the same pair as a normal showing.
                // shown is not set here and no status is reported.
                if (hasListener()) {
                    if (!this.shown) {
                        this.listener.onAdShown();
                    }
                    this.listener.onAdDismissed();
                    return;
                }
                return;
            }
        }
        logger2 = logger;
        logger2.warn("Received call to 'show' for interstitial ad that has not completed request.");
    }
}
