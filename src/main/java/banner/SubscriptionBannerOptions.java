package banner;

import app.banner.BannerConfiguration;
import app.banner.BannerProvider;
import app.banner.UpgradeBannerConfiguration;

import com.zenrolio.foundation.android.ZenrolioApplication;

/**
 * Banner options of the in-house subscription banner: the configuration registered in the
 * application container, no upgrade banner, and no delay before loading.
 */
public final class SubscriptionBannerOptions implements BannerProvider {
    @Override
    public BannerConfiguration getSubscriptionBannerConfiguration() {
        app.subscription.BannerProvider provider =
            (app.subscription.BannerProvider) ZenrolioApplication.getInstance().container.resolve(app.subscription.BannerProvider.class);
        return provider == null ? null : provider.get();
    }

    @Override
    public UpgradeBannerConfiguration getUpgradeBannerConfiguration() {
        return null;
    }

    @Override
    public boolean shouldDelayBeforeLoading() {
        return false;
    }
}
