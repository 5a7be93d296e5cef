/*
 * Adapts a set of ad unit ids to the ad configuration interfaces. The banner configuration uses
 * the mediated AdMob banner id, and diagnostic logging is switched off. Mediator configurations
 * come from a single AdMobAdConfigurationVariant, made on first use and kept for later calls.
 */
package app.ads2;

import com.zenrolio.foundation.advertising.admob.banner.AdMobBannerAdConfiguration;
import com.zenrolio.foundation.advertising.admob.configuration.AdMobAdConfiguration;
import com.zenrolio.foundation.advertising.admob.configuration.AdMobAdConfigurationVariant;
import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.configuration.BannerAdUnitInfo;

import app.ads.config.BannerConfigurationProvider;
import app.ads.settings.AdUnitIds;
import layout.SizeF2;

public abstract class AdMobBaseConfiguration extends AdMobAdConfiguration implements BannerConfigurationProvider {
    public final BannerAdUnitInfo bannerUnitInfo;
    /**
     * Created lazily by getAdConfiguration; null until its first call.
     */
    public AdMobAdConfigurationVariant variant;

    public AdMobBaseConfiguration(AdUnitIds adInfo) {
        super(adInfo);
        bannerUnitInfo = adInfo;
    }

    /**
     * Builds a new configuration object on each call.
     */
    @Override
    public final AdMobBannerAdConfiguration getBannerConfiguration() {
        var adUnitId = bannerUnitInfo.getAdMobMediatedBannerAdUnitId();
        return new AdMobBannerAdConfiguration(adUnitId);
    }

    @Override
    public final boolean isAdLoggerEnabled() {
        return false;
    }

    @Override
    public final AdMediatorConfiguration getAdConfiguration(SizeF2 rect, AdSizeClass bounds) {
        if (variant == null) {
            variant = new AdMobAdConfigurationVariant(bannerUnitInfo);
        }
        return variant.getAdConfiguration(rect, bounds);
    }
}
