package upgrade;

import bannerconfig.UpgradeBannerConfiguration;

/** Gives the upgrade banner's configuration. */
public interface UpgradeBannerConfigProvider {

    UpgradeBannerConfiguration get();
}
