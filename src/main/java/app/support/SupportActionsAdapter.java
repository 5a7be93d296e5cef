/*
 * Implements the subscription callbacks by forwarding each call to the subscription service, or to
 * SupportActions or SubscriptionStore looked up from the application container. Each call looks
 * its dependency up again and keeps no state of its own.
 */
package app.support;

import android.app.Activity;

import app.purchase2.ProductCatalog;

import com.zenrolio.foundation.android.BaseApplication;

import subscription.SubscriptionCallbacks;
import subscription.SubscriptionService;

import app.subscription4.SubscriptionStore;

/**
 * Adapter that bridges the subscription and support services.
 */
public final class SupportActionsAdapter implements SubscriptionCallbacks {
    @Override
    public final void upgrade(Activity activity) {
        // With billing available, the remove-ads product is bought in-app. Otherwise the request
        // falls back to SupportActions.openBuyNowSite.
        if (SubscriptionService.SubscriptionServiceFactory.getInstance().billing.isAvailable()) {
            SubscriptionService.SubscriptionServiceFactory.getInstance().purchase(activity, ProductCatalog.removeAds);
            return;
        }
        SupportActions actions = BaseApplication.getInstance().container.get(SupportActions.class);
        actions.openBuyNowSite();
    }

    @Override
    public final boolean shouldPromptUpgrade() {
        SupportActions actions = BaseApplication.getInstance().container.get(SupportActions.class);
        return actions.shouldPromptUpgrade();
    }

    @Override
    public final void openLink(Activity activity, String url) {
        SubscriptionStore store = BaseApplication.getInstance().container.get(SubscriptionStore.class);
        // The container lookup can return null here, and in that case the link is ignored.
        if (store != null) {
            store.matches(activity, url);
        }
    }

    @Override
    public final boolean canShowUpgrade() {
        SupportActions actions = BaseApplication.getInstance().container.get(SupportActions.class);
        // Upgrade is offered exactly when SupportActions reports that rating cannot be shown.
        return !actions.canShowRating();
    }
}
