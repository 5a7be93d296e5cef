package subscription;

import app.banner.BannerConfiguration;

/** Gives the subscription banner's configuration. */
public interface SubscriptionBannerProvider {

    BannerConfiguration get();
}
