/*
 * Supplies an AdMob banner ad configuration through a single getter.
 */
package app.ads.config;

import com.zenrolio.foundation.advertising.admob.banner.AdMobBannerAdConfiguration;

public interface BannerConfigurationProvider {
    AdMobBannerAdConfiguration getBannerConfiguration();
}
