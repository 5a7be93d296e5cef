/*
 * Asks the subscription service to show the owner's ad unit on the main configuration. It does
 * this only when both the banner view and the ad presenter exist, and otherwise does nothing.
 */
package app.calculator4;

import app.actions.Action;
import billing.SubscriptionService;

public final class ShowBannerAction extends Action {
    public final MainActivityController owner;

    public ShowBannerAction(MainActivityController owner) {
        this.owner = owner;
    }

    @Override
    public final void Invoke() {
        if (this.owner.bannerView != null && this.owner.hasAdView()) {
            SubscriptionService.Companion
                    .getInstance()
                    .show(this.owner.activityHost.getMainConfiguration(), this.owner.adUnit);
        }
    }
}
