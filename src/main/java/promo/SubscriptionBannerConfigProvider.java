package promo;

import bannerconfig.SubscriptionBannerConfiguration;

/** Gives the subscription banner's configuration. */
public interface SubscriptionBannerConfigProvider {

    SubscriptionBannerConfiguration get();
}
