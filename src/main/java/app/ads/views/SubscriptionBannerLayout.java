/*
 * Drawer ad layout that pairs an activity's ad controller with an in-house subscription banner. At
 * construction it shows and fills the banner when the prompt state reports dismissed, calling
 * dismiss on it, and otherwise hides and empties it. It then runs the base layout and hands the
 * controller to the ad site. A diagnostics listener hides and clears the banner once any ad is
 * reported as displayed, and the banner shares the ad view's layout params, so both fill the same
 * slot.
 */
package app.ads.views;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import analytics.UsageLogger;
import app.ads2.ActivityAdController;
import app.ads3.NoOpAdDiagnostics;
import app.calculator4.DispatchClickListener;
import app.platform2.PlatformSpecific;
import app.subscription4.PromptState;
import app.subscription4.SubscriptionStore;
import banner.SubscriptionBannerOptions;
import com.zenrolio.foundation.advertising.IAdControlSite;
import com.zenrolio.foundation.advertising.inhouse.variant.SubscriptionBanner;
import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import features.FeatureFlags;
import layout.Measurable;
import layout.SizeF2;

public final class SubscriptionBannerLayout extends BaseDrawerAdLayout {

    public final FrameLayout bannerContainer;
    public final SubscriptionStore adSlot;
    public final ActivityAdController adHost;

    public final PromptState subscriptionState;

    public SubscriptionBannerLayout(Activity activity, Measurable ads, UsageLogger usageLogger, ActivityAdController adHost, IAdControlSite site, SubscriptionStore adSlot, PromptState subscriptionState) {
        super(activity, ads, usageLogger);

        this.adHost = adHost;
        this.adSlot = adSlot;
        this.subscriptionState = subscriptionState;

        // Must exist before layoutChildren runs, since attachBanner and setAdLayoutParams both use
        // it.
        bannerContainer = new FrameLayout(context);
        if (subscriptionState.isDismissed()) {
            bannerContainer.setVisibility(View.VISIBLE);
            // The banner view is added only when the container is empty, so it is never added
            // twice.
            if (bannerContainer.getChildCount() == 0) {
                SubscriptionBanner banner = new SubscriptionBanner(activity, new SubscriptionBannerOptions());
                FrameLayout bannerLayout = bannerContainer;
                View view = banner.createView(bannerLayout, new DispatchClickListener(this, 23));
                bannerLayout.addView(view);
                subscriptionState.dismiss();
            }
        }
        else {
            FrameLayout bannerLayout = bannerContainer;
            bannerLayout.setVisibility(View.GONE);
            if (bannerLayout.getChildCount() != 0) {
                bannerLayout.removeAllViews();
            }
        }
        // Runs after the banner container is set up and before the controller is handed to the
        // site.
        layoutChildren();
        site.setAdHost(adHost);

        // Hides the subscription banner as soon as an ad is displayed
        NoOpAdDiagnostics listener = new NoOpAdDiagnostics() {
            @Override
            public final void setCurrentlyDisplayingAd(IAdDiagnostics.AdType adType, String networkName, String cpm) {
                FrameLayout bannerLayout = bannerContainer;
                bannerLayout.setVisibility(View.GONE);
                if (bannerLayout.getChildCount() != 0) {
                    bannerLayout.removeAllViews();
                }
            }
        };
        adHost.diagnostics.addDiagnosticsListener(listener);
    }

    @Override
    public final void onShow() {
        // Only dereferences adHost; showing and hiding trigger nothing else.
        adHost.getClass();
    }

    @Override
    public final void onHide() {
        adHost.getClass();
    }

    @Override
    public final void onDestroy() {
        ActivityAdController adHost = this.adHost;
        // Calls loadAds on the controller, and calls attachDiagnostics as well only when the
        // platform feature flag is enabled.
        adHost.loadAds();
        if (((FeatureFlags) PlatformSpecific.getInstance()).isEnabled()) {
            adHost.attachDiagnostics();
        }
    }

    @Override
    public final void attachBanner(FrameLayout container) {
        // Removing and then adding keeps a single copy and places the banner after the ad view, so
        // it draws over it.
        container.removeView(bannerContainer);
        container.addView(bannerContainer);
    }

    @Override
    public final View getAdView2() {
        return adHost.adContainer;
    }

    @Override
    public final int getAdHeight(int i) {
        // The width argument is ignored; the controller's current ad height is returned.
        return adHost.adHeight;
    }

    @Override
    public final void onAdSizeChanged(SizeF2 size) {
        // Forwards the chosen frame size to the controller before layoutChildren reads
        // getAdHeight.
        adHost.updateAdSize(size);
    }

    @Override
    public final void setAdLayoutParams(FrameLayout.LayoutParams params) {
        adHost.adContainer.setLayoutParams(params);
        // The same params object is set on both views, giving the banner the ad's full width and
        // height.
        bannerContainer.setLayoutParams(params);
    }
}
