package promo;

import app.banner.BannerConfiguration;

/** Gives the subscription banner's configuration. */
public interface SubscriptionBannerConfigProvider {

    BannerConfiguration get();
}
