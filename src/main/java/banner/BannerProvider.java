package banner;

import bannerconfig.BannerConfigurationProvider;

/**
 * Gives the configurations of the in-house banners (see app.banner.BannerProvider).
 */
public interface BannerProvider extends BannerConfigurationProvider {
}
