/*
 * Shows an upgrade banner built from the provider's upgrade banner configuration. A click launches
 * the remove-ads purchase through the subscription service on the activity and then logs a click
 * event. Showing the banner only logs a display event.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import analytics.UsageLogger;

import app.banner.BannerProvider;

import app.platform2.PlatformSpecific;

import com.zenrolio.foundation.advertising.inhouse.InHouseEvents;
import com.zenrolio.foundation.advertising.inhouse.view.InHouseUpgradeView;

import subscription.SubscriptionService;

public class RemoveAdsBanner extends InHouseAdVariant {

    /**
     * Read on every createView call, so each new view picks up the provider's current upgrade
     * configuration.
     */
    private final BannerProvider inHouseConfiguration;

    public RemoveAdsBanner(Activity activity, BannerProvider inHouseConfiguration) {
        this(activity, null, inHouseConfiguration);
    }

    public RemoveAdsBanner(Activity activity, Context fixedContext, BannerProvider inHouseConfiguration) {
        super(activity, fixedContext);
        this.inHouseConfiguration = inHouseConfiguration;
    }

    @Override
    public View createView(ViewGroup parent, View.OnClickListener clickListener) {
        // Built with context, which may be a fixed context rather than the activity that the
        // purchase launch uses.
        InHouseUpgradeView banner = new InHouseUpgradeView(context, inHouseConfiguration.getUpgradeBannerConfiguration());
        banner.setOnClickListener(clickListener);
        // The listener goes on both the view and its button, so either tap leads to the same
        // handling.
        banner.getButton().setOnClickListener(clickListener);
        return banner;
    }

    @Override
    public void onClick() {
        SubscriptionService subscriptionService = SubscriptionService.SubscriptionServiceFactory.getInstance();
        // The purchase flow is started before the event is logged.
        subscriptionService.purchaseLauncher.launchRemoveAds(activity);

        UsageLogger logger = PlatformSpecific.getInstance().getLogger();
        logger.trackEvent(InHouseEvents.createRemoveAdsBannerClickEvent());
    }

    @Override
    public void onShow() {
        UsageLogger logger = PlatformSpecific.getInstance().getLogger();
        logger.trackEvent(InHouseEvents.createRemoveAdsBannerDisplayEvent());
    }
}
