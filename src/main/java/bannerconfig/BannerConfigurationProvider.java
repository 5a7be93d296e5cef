package bannerconfig;

import app.banner.BannerProvider;

/**
 * Gives the configurations of the in-house banners (see app.banner.BannerProvider).
 */
public interface BannerConfigurationProvider extends BannerProvider {
}
