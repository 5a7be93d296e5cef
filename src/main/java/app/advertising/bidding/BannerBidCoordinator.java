/*
 * Specializes the generic bid coordinator for banner requests, banner listeners and banner ad-unit
 * listeners, and gives it one shared logger.
 */
package app.advertising.bidding;

import app.ads.BannerAdListener;
import app.ads.BannerAdRequest;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;

import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

public final class BannerBidCoordinator extends BidCoordinator<BannerAdRequest, BannerAdListener, IBannerAdUnitListener> {
    /**
     * Created once when the class loads and shared by every instance; Info is the level handed to
     * the logger factory.
     */
    public static final Logger bannerLogger = LibraryLoader.createLogger("BannerBidCoordinator", LogLevel.Info);

    public BannerBidCoordinator(IAdExecutionContext adExecutionContext) {
        super(bannerLogger, adExecutionContext);
    }
}
