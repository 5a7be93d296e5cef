package bannerconfig;

/**
 * How the in-house upgrade banner looks (see app.banner.UpgradeBannerConfiguration).
 */
public interface UpgradeBannerConfiguration extends banner.UpgradeBannerConfiguration {
}
