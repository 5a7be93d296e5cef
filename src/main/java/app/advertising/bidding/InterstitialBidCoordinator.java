/*
 * Interstitial counterpart of the banner coordinator: it fixes the base coordinator's type
 * parameters to interstitial requests and listeners, and passes in one logger that all instances
 * share.
 */
package app.advertising.bidding;

import app.ads.InterstitialAdListener;
import app.ads.InterstitialAdRequest;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;

import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

public final class InterstitialBidCoordinator extends BidCoordinator<InterstitialAdRequest, InterstitialAdListener, IInterstitialAdUnitListener> {
    /**
     * Built once when the class loads, at Info level.
     */
    public static final Logger interstitialLogger = LibraryLoader.createLogger("InterstitialBidCoordinator", LogLevel.Info);

    public InterstitialBidCoordinator(IAdExecutionContext adExecutionContext) {
        super(interstitialLogger, adExecutionContext);
    }
}
