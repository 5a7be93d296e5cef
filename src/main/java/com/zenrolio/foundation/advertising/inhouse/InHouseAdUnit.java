/*
 * Shows a banner built by the app itself rather than fetched from an ad network. internalRequestAd
 * asks CrossPromoBannerShowLogic which banner to show and maps that choice to a remove-ads,
 * subscription or cross-promotion variant. It then reports success or failure to the listener
 * adapter. showAd puts that variant's view into the container, fades it in and records the show,
 * using the variant kept in a field between the two calls. When the debug menu's cross-promo test
 * is on, a main-thread handler also reselects and redraws the banner every three seconds until the
 * view is detached.
 */
package com.zenrolio.foundation.advertising.inhouse;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import advertising.BannerAdUnit;

import app.banner.BannerProvider;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.InHouseAdUnitConfiguration;
import com.zenrolio.foundation.advertising.inhouse.variant.CrossPromoBanner;
import com.zenrolio.foundation.advertising.inhouse.variant.InHouseAdVariant;
import com.zenrolio.foundation.advertising.inhouse.variant.RemoveAdsBanner;
import com.zenrolio.foundation.advertising.inhouse.variant.SubscriptionBanner;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.android.debug.DebugMenu;


import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

public class InHouseAdUnit extends BannerAdUnit {
    private static final Logger log = LibraryLoader.getLogger("InHouseAdUnit", LogLevel.Info);
    private final Activity activity;
    private final ViewGroup adUnitView;
    private final InHouseAdListenerAdapter adUnitListenerAdapter;
    private final BannerProvider inHouseConfiguration;
    private InHouseAdVariant adVariant;
    private BannerToShow bannerToShow;
    private boolean refreshDetachListenerAdded;

    /**
     * Main-thread handler used by the debug refresh loop; clearing it on detach stops that loop.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Debug-only: periodically replaces the shown banner with a freshly selected one
    private final Runnable refreshAction = new Runnable() {
        @Override
        public void run() {
            adUnitView.removeAllViews();

            adVariant = createInHouseAdVariant();
            if (adVariant != null) {
                // Captured as a final copy, so the click handler acts on the variant drawn here
                // even after a later refresh replaces adVariant.
                final InHouseAdVariant shownVariant = adVariant;
                View adView = shownVariant.createView(adUnitView, v -> {
                    adUnitListenerAdapter.onAdClicked();
                    shownVariant.onClick();
                });
                adUnitView.addView(adView);

                adVariant.onShow();

                // For cross-promo banners the debug view also prints the promoted app's priority
                // name below the banner.
                if (bannerToShow instanceof BannerToShow.Promote) {
                    TextView textView = new TextView(activity);
                    textView.setTextColor(Color.BLACK);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    textView.setText(((BannerToShow.Promote) bannerToShow).getApp().priority.name());
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);

                    ViewGroup.LayoutParams layoutParams;
                    layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    adUnitView.addView(textView, layoutParams);
                }
            }

            // Reschedules itself, so the loop runs every 3000 ms until its callbacks are removed.
            handler.postDelayed(this, 3000);
        }
    };

    public InHouseAdUnit(Activity activity, ViewGroup adUnitView, InHouseAdListenerAdapter adUnitListenerAdapter,
                         BannerProvider inHouseConfiguration) {
        super(adUnitView, adUnitListenerAdapter, log);
        this.activity = activity;
        this.adUnitView = adUnitView;
        this.adUnitListenerAdapter = adUnitListenerAdapter;
        this.inHouseConfiguration = inHouseConfiguration;
    }

    /**
     * Wraps the banner in a new FrameLayout that fills its RelativeLayout parent, so each unit
     * gets its own container.
     */
    public static IAdUnit create(Activity activity, BannerProvider inHouseConfiguration) {
        InHouseAdListenerAdapter adUnitListenerAdapter = new InHouseAdListenerAdapter();
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return new InHouseAdUnit(activity, frameLayout, adUnitListenerAdapter, inHouseConfiguration);
    }

    /**
     * As a side effect it stores the selection in bannerToShow, which refreshAction reads for its
     * label. Purchase and Subscribe are compared by identity with their singletons. A selection
     * that is not a Promote, or no selection at all, yields null.
     */
    public InHouseAdVariant createInHouseAdVariant() {
        bannerToShow = new CrossPromoBannerShowLogic(activity, inHouseConfiguration).selectBannerToShow();

        if (bannerToShow == BannerToShow.Purchase.INSTANCE) {
            return new RemoveAdsBanner(activity, inHouseConfiguration);
        }

        if (bannerToShow == BannerToShow.Subscribe.INSTANCE) {
            return new SubscriptionBanner(activity, inHouseConfiguration);
        }

        if (bannerToShow instanceof BannerToShow.Promote) {
            return new CrossPromoBanner(activity, ((BannerToShow.Promote) bannerToShow).getApp());
        }

        return null;
    }

    @Override
    public void destroyAdView() {
    }

    @Override
    public Class<? extends AdUnitConfiguration> getConfigurationClassType() {
        return InHouseAdUnitConfiguration.class;
    }

    @Override
    public void internalRequestAd() {
        adVariant = createInHouseAdVariant();

        if (adVariant != null) {
            // With the delay on, success is reported 4000 ms later on the main thread.
            if (inHouseConfiguration.shouldDelayBeforeLoading()) {
                new Handler(Looper.getMainLooper()).postDelayed(adUnitListenerAdapter::onReceivedAd, 4000);
            } else {
                adUnitListenerAdapter.onReceivedAd();
            }
        } else {
            // A null variant is reported as a failed load, so the listener sees a failure rather
            // than an empty banner.
            adUnitListenerAdapter.simulateAdFailure("Nothing to promote");
        }

        if (DebugMenu.INSTANCE.isEnabled()) {
            if (DebugMenu.INSTANCE.isTestCrossPromoBanner()) {
                // Removing the callback first keeps repeated requests from starting parallel
                // refresh loops.
                handler.removeCallbacks(refreshAction);
                handler.postDelayed(refreshAction, 3000);

                // The flag ensures only one detach listener is added, however many times ads are
                // requested.
                if (!refreshDetachListenerAdded) {
                    refreshDetachListenerAdded = true;
                    adUnitView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            // Clears every pending callback on this handler, including the refresh
                            // loop, so the loop stops once the banner leaves the window.
                            handler.removeCallbacksAndMessages(null);
                        }
                    });
                }
            }
        }
    }

    @Override
    public boolean showDuringStartup() {
        return true;
    }

    @Override
    public void showAd() {
        // Expects adVariant to be set by a successful internalRequestAd. The click handler both
        // notifies the listener adapter and lets the variant handle the click.
        super.showAd();

        final InHouseAdVariant shownVariant = adVariant;
        View adView = shownVariant.createView(adUnitView, v -> {
            adUnitListenerAdapter.onAdClicked();
            shownVariant.onClick();
        });

        // Each refresh shows the new banner in place of the last one.
        adUnitView.removeAllViews();
        adUnitView.addView(adView);

        // Fades each newly shown banner in, using the in_house_fade_in animation resource.
        Animation bannerAnimation = AnimationUtils.loadAnimation(activity, R.anim.in_house_fade_in);
        adView.startAnimation(bannerAnimation);

        // Runs after the view is attached, letting the variant record that it was displayed.
        adVariant.onShow();
    }
}
