/*
 * Supplies subscription and upgrade banner settings, and whether loading should wait first.
 */
package app.banner;

public interface BannerProvider {
    BannerConfiguration getSubscriptionBannerConfiguration();

    UpgradeBannerConfiguration getUpgradeBannerConfiguration();

    boolean shouldDelayBeforeLoading();
}
