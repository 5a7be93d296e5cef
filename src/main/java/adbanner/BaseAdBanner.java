package adbanner;

import android.app.Activity;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.advertising.mediation.SimpleAdUsageLogger;
import com.zenrolio.foundation.advertising.settings.IAdConfiguration;
import com.zenrolio.foundation.android.ZenrolioApplication;

import adbase.AdPosition;
import adbase.BannerConfiguration;
import adbase.InHouseConfiguration;
import adframe.AdContainer;
import adframe.AdContainerStyle;
import adframe.AdFrameController;
import adframe.SeparatorPosition;
import ads.AdViewHolder;
import app.ads2.ActivityAdController;
import app.ads3.NoOpAdDiagnostics;
import app.platform2.PlatformSpecific;
import app.threading.HandlerHolder;
import bannerconfig.BannerConfigurationProvider;
import platform.IdleScheduler;
import purchase.PurchaseTracker;

/**
 * A screen's banner ad frame: the mediated ad view, placed with a separator line in the screen's
 * ad container, loaded on the first idle moment and resumed or paused with the screen.
 */
public abstract class BaseAdBanner extends AdFrameController {
    public final Activity activity;
    public final IAdConfiguration adConfiguration;
    public final PurchaseTracker analyticsTracker;
    public final BannerConfigurationProvider bannerConfig;
    public final AdViewHolder adViewHolder;
    public final AdContainer container;
    public final IdleScheduler idleScheduler = new IdleScheduler();
    /** Set once the ads were loaded for the first time. */
    public boolean initialized;
    public boolean active;

    public BaseAdBanner(Activity activity, Class<? extends IAdConfiguration> adPlacementConfigType,
                        PurchaseTracker analyticsTracker, BannerConfigurationProvider bannerConfig,
                        InHouseConfiguration frame) {
        this.activity = activity;
        this.analyticsTracker = analyticsTracker;
        this.bannerConfig = bannerConfig;
        this.adConfiguration = (IAdConfiguration) ZenrolioApplication.getInstance().container.resolve(adPlacementConfigType);
        ActivityAdController controller = new ActivityAdController(activity, PlatformSpecific.getInstance().getLogger(),
            adConfiguration, new SimpleAdUsageLogger(), new HandlerHolder(), bannerConfig);
        controller.diagnostics.addDiagnosticsListener(new NoOpAdDiagnostics() {
            @Override
            public void setCurrentlyDisplayingAd(IAdDiagnostics.AdType adType, String adPlacement, String adUnitId) {
                BaseAdBanner.this.setCurrentlyDisplayingAd(adType, adPlacement, adUnitId);
            }
        });
        this.adViewHolder = new AdViewHolder(controller);
        BannerConfiguration look = frame.configuration;
        // A banner at the bottom has its separator line above it, one at the top below it.
        SeparatorPosition separator = look.position == AdPosition.BOTTOM ? SeparatorPosition.TOP : SeparatorPosition.BOTTOM;
        this.container = new AdContainer(activity, frame.container,
            new AdContainerStyle(look.backgroundColor, look.textColor, look.heightPadding, separator));
    }

    /** Told when an ad starts showing. */
    public void setCurrentlyDisplayingAd(IAdDiagnostics.AdType adType, String adPlacement, String adUnitId) {
        logger.debug(adPlacement, "Displaying ad from %s");
    }

    /** Loads the ads for the first time. */
    public final void initialize() {
        if (initialized) {
            return;
        }
        logger.trace("initialize");
        initialized = true;
        adViewHolder.loadAd();
    }

    @Override
    public void setActive(boolean active) {
        // Before the first load this only records the state that the load then applies.
        this.active = active;
        if (active) {
            adViewHolder.resumeAd();
        } else {
            adViewHolder.pauseAd();
        }
    }

    @Override
    public void destroy() {
        active = false;
        adViewHolder.destroy();
    }
}
