/*
 * Free-build themes screen, which adds an ad separator, a remove-ads upgrade block and a
 * subscription banner beneath the theme pager. onCreate resolves AdPolicy and PromptState from the
 * application container, registers a purchase listener and builds the banner configuration. In
 * portrait only, it then shows either the subscription banner, the upgrade block or neither. A
 * purchase hides all of them and sets appPurchased, which is kept across recreation through the
 * saved-instance bundle and passed on in the navigation intent. On finish, the selected theme's
 * name is written to ThemeSettings.
 */
package com.zenrolio.foundation.android.viewmanagement;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.advertising.inhouse.InHouseAdListenerAdapter;
import com.zenrolio.foundation.advertising.inhouse.InHouseAdUnit;
import com.zenrolio.foundation.advertising.inhouse.variant.InHouseAdVariant;
import com.zenrolio.foundation.advertising.inhouse.variant.RemoveAdsBanner;
import com.zenrolio.foundation.advertising.inhouse.variant.SubscriptionBanner;
import com.zenrolio.foundation.advertising.settings.IAdConfiguration;
import com.zenrolio.foundation.android.ZenrolioApplication;
import com.zenrolio.foundation.android.ViewModelApplication;
import com.zenrolio.foundation.android.userinteraction.themes.ThemesActivity;

import com.google.android.material.animation.ArgbEvaluatorCompat;

import app.ads2.AdsChangedAdapter;

import bannerconfig.BannerConfigurationProvider;
import app.banner.BannerConfiguration;
import bannerconfig.UpgradeBannerConfiguration;

import app.subscription.BannerProvider;

import app.callback2.Callback;

import app.calculator4.DispatchClickListener;

import app.ads.config.FreeApplicationDelegate;

import subscription.LastPurchaseTime;
import app.subscription4.PromptState;
import app.subscription4.SubscriptionStore;

import ads.AdPolicy;

import callback.BannerDismissListener;

import subscription.SubscriptionService;

import adconfig.BannerAdConfiguration;

public class FreeThemesActivity extends ThemesActivity implements BannerDismissListener {

    /**
     * A single shared evaluator, used by onPageScrolled to blend the separator between its light
     * and dark colours.
     */
    public final ArgbEvaluatorCompat separatorColorEvaluator = ArgbEvaluatorCompat.getInstance();

    public AdPolicy adPolicy;
    public BannerConfigurationProvider bannerConfiguration;
    /**
     * Set to true by the purchase listener. It is saved and restored under EXTRA_APP_PURCHASED and
     * added to the navigation intent.
     */
    public boolean appPurchased;
    /**
     * The views below are looked up only in portrait, so in landscape they stay null, and every
     * method that touches them checks for null first.
     */
    public View adSeparatorView;
    /**
     * Loaded from colour resources in onCreate. onPageScrolled picks between this and
     * darkSeparatorColor according to each theme's dark flag.
     */
    public int lightSeparatorColor;
    public PromptState subscriptionStatus;
    public int darkSeparatorColor;
    public ViewGroup upgradeBlock;
    public ViewGroup subscriptionBannerContainer;

    // Looks up a registered service in the application's container.
    public static Object resolveService(Class c) {
        // Callers cast the result to the type they asked for. onActivityResult null-checks it, but
        // the other call sites use it directly.
        return ZenrolioApplication.getInstance().container.resolve(c);
    }

    @Override
    public final int getContentLayoutId() {
        return com.zenrolio.calculator.droidphone.advertising.common.R.layout.activity_themes_free;
    }

    @Override
    public final Intent createNavigationIntent() {
        final Intent intent = super.createNavigationIntent();
        // Passes on whether a purchase happened while this screen was open.
        intent.putExtra("EXTRA_APP_PURCHASED", appPurchased);
        return intent;
    }

    @Override
    public final void onPageScrolled(Theme lastSelected, Theme nowSelected, float percent) {
        super.onPageScrolled(lastSelected, nowSelected, percent);

        if (adSeparatorView != null) {
            // A percent of 0 gives the last theme's colour and 1 gives the new one's. Scrolling
            // from a dark theme to a light one at 0.5 yields the midpoint between
            // darkSeparatorColor and lightSeparatorColor.
            int colorFrom = lastSelected.dark ? darkSeparatorColor : lightSeparatorColor;
            int colorTo = nowSelected.dark ? darkSeparatorColor : lightSeparatorColor;
            int color = separatorColorEvaluator.evaluate(percent, colorFrom, colorTo);
            adSeparatorView.setBackgroundColor(color);
        }
    }

    /**
     * Besides hiding the container, this empties it, so that onCreate's empty-container check
     * builds a fresh subscription banner the next time the banner is shown.
     */
    public final void hideSubscriptionBanner() {
        if (subscriptionBannerContainer == null) {
            return;
        }

        subscriptionBannerContainer.setVisibility(View.GONE);

        if (subscriptionBannerContainer.getChildCount() != 0) {
            subscriptionBannerContainer.removeAllViews();
        }
    }

    /**
     * Required by BannerDismissListener; this screen takes no action on dismissal.
     */
    @Override
    public final void onBannerDismissed() {
    }

    /**
     * The chosen skin is stored before the result goes back, under the names ThemeClickListener reads
     * (PLUS_LIGHT, PLUS_DARK, MODERN_LIGHT, MODERN_DARK in that order).
     */
    @Override
    public final void finish() {
        if (selectedTheme != null) {
            // The array is indexed by ordinal, so it must stay in the same order as the Theme
            // constants. Ordinal 1 stores "darkulator_plus", and a Theme constant beyond index 3
            // would throw ArrayIndexOutOfBoundsException.
            String[] names = {"calculator_plus", "darkulator_plus", "material_light", "material_dark"};
            ((theme.ThemeSettings) resolveService(theme.ThemeSettings.class)).setCurrentTheme(names[selectedTheme.ordinal()]);
        }
        // Called only after the theme is stored, so the setting is written before the activity
        // closes.
        super.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the subscription service first, whatever its request code.
        SubscriptionService.SubscriptionServiceFactory.getInstance().handleActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 5928 whose purchased extra is true records the
        // purchase time and passes this activity to SubscriptionStore.
        if (resultCode == RESULT_OK && data != null && requestCode == 5928 && data.getBooleanExtra("com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED", false)) {
            LastPurchaseTime lastPurchaseTime = (LastPurchaseTime) resolveService(LastPurchaseTime.class);
            if (lastPurchaseTime != null)
                lastPurchaseTime.set(System.currentTimeMillis());
            SubscriptionStore subscriptionStore = (SubscriptionStore) resolveService(SubscriptionStore.class);
            if (subscriptionStore != null)
                subscriptionStore.accept(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CalculatorApplicationDelegateBase applicationDelegate = (CalculatorApplicationDelegateBase) (ViewModelApplication) ZenrolioApplication.getInstance();
        // The application delegate is attached to an activity only if none is attached yet.
        if (!applicationDelegate.activityAttached) {
            applicationDelegate.attachActivity(this);
        }
        // Both services must be resolved before the banner configuration or the layout branches
        // below use them; a null result would throw there.
        adPolicy = (AdPolicy) resolveService(AdPolicy.class);
        subscriptionStatus = (PromptState) resolveService(PromptState.class);

        // When ads change after a purchase, the listener hides the upgrade block, the subscription
        // banner and the separator. The null checks let it run in landscape, where those views
        // were never found.
        SubscriptionService.SubscriptionServiceFactory.getInstance().addPurchaseListener(this, new AdsChangedAdapter() {
            @Override
            public final void onAdsChanged() {
                appPurchased = true;
                if (upgradeBlock != null) {
                    upgradeBlock.setVisibility(View.GONE);
                }
                hideSubscriptionBanner();
                if (adSeparatorView != null) {
                    adSeparatorView.setVisibility(View.GONE);
                }
            }
        });
        // Loading is never delayed. A subscription configuration comes from BannerProvider only
        // once the prompt is dismissed and is null otherwise. The upgrade configuration is always
        // null.
        bannerConfiguration = new BannerConfigurationProvider() {
            @Override
            public final boolean shouldDelayBeforeLoading() {
                return false;
            }

            @Override
            public final BannerConfiguration getSubscriptionBannerConfiguration() {
                return subscriptionStatus.isDismissed() ?
                    ((BannerProvider) resolveService(BannerProvider.class)).get() : null;
            }

            @Override
            public final UpgradeBannerConfiguration getUpgradeBannerConfiguration() {
                // Callback.get() is called only for its effect and its result is discarded; both
                // paths return null.
                if (!subscriptionStatus.isDismissed()) {
                    ((Callback) resolveService(Callback.class)).get();
                }
                return null;
            }
        };
        lightSeparatorColor = androidx.core.content.ContextCompat.getColor(this, com.zenrolio.calculator.droidphone.advertising.common.R.color.ad_separator_light);
        darkSeparatorColor = androidx.core.content.ContextCompat.getColor(this, com.zenrolio.calculator.droidphone.advertising.common.R.color.ad_separator_dark);

        // In landscape none of the banner setup below runs, so all banner views stay null.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            upgradeBlock = (ViewGroup) findViewById(com.zenrolio.calculator.droidphone.advertising.common.R.id.upgrade_block);
            subscriptionBannerContainer = (ViewGroup) findViewById(com.zenrolio.calculator.droidphone.advertising.common.R.id.ads_subscription_banner_container);
            // The portrait layout must contain upgrade_block and adSeparatorView, or creation
            // fails. The subscription container is optional.
            if (upgradeBlock == null) {
                throw new IllegalStateException("upgrade_block view is not specified in layout of " + getClass().getName());
            }

            adSeparatorView = findViewById(com.zenrolio.calculator.droidphone.advertising.common.R.id.adSeparatorView);
            if (adSeparatorView == null) {
                throw new IllegalStateException("adSeparatorView view is not specified in layout of " + getClass().getName());
            }

            // There are three outcomes. With ads enabled, a banner allowed and the prompt
            // dismissed, the subscription banner shows and the upgrade block is hidden. With ads
            // and a banner but no dismissal, the upgrade block shows instead. Otherwise everything
            // is hidden.
            if (adPolicy.isAdsEnabled() && adPolicy.canShowBanner()) {
                adSeparatorView.setVisibility(View.VISIBLE);
                if (subscriptionStatus.isDismissed()) {
                    if (subscriptionBannerContainer != null) {
                        subscriptionBannerContainer.setVisibility(View.VISIBLE);
                        // Building only into an empty container avoids a second banner view, and
                        // dismiss is called only when a new one is built.
                        if (subscriptionBannerContainer.getChildCount() == 0) {

                            final SubscriptionBanner bannerContent = new SubscriptionBanner(this, bannerConfiguration);

                            View view = bannerContent.createView(subscriptionBannerContainer,
                                new DispatchClickListener(this, 21));
                            subscriptionBannerContainer.addView(view);

                            ViewGroup adContainer = subscriptionBannerContainer;
                            ((FreeApplicationDelegate) ZenrolioApplication.getInstance()).onInitialize();
                            int adHeight = ((IAdConfiguration)resolveService(BannerAdConfiguration.class)).getAdHeight();

                            // The container takes the configured ad height. If it has no layout
                            // params yet, this step is skipped and the height is left unchanged.
                            ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
                            if (layoutParams != null) {
                                layoutParams.height = adHeight;
                                adContainer.setLayoutParams(layoutParams);
                            }
                            subscriptionStatus.dismiss();
                        }
                    }
                    if (upgradeBlock != null) {
                        upgradeBlock.setVisibility(View.GONE);
                    }
                } else {
                    // The subscription banner is cleared first, so the upgrade block is the only
                    // banner on screen.
                    hideSubscriptionBanner();
                    if (upgradeBlock != null) {
                        upgradeBlock.setVisibility(View.VISIBLE);
                        View adContainer = upgradeBlock;
                        ((FreeApplicationDelegate) ZenrolioApplication.getInstance()).onInitialize();
                        int adHeight = ((IAdConfiguration)resolveService(BannerAdConfiguration.class)).getAdHeight();

                        ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.height = adHeight;
                            adContainer.setLayoutParams(layoutParams);
                        }
                        final RemoveAdsBannerUnit bannerAd = new RemoveAdsBannerUnit(
                                this, upgradeBlock, bannerConfiguration);
                        // The in-house ad is requested first and shown afterwards.
                        bannerAd.requestAd();
                        bannerAd.showAd();
                    }
                }
            } else {
                hideSubscriptionBanner();
                if (upgradeBlock != null) {
                    upgradeBlock.setVisibility(View.GONE);
                }
                adSeparatorView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * In-house ad unit that fills the upgrade block. It is built with a fresh
     * InHouseAdListenerAdapter, and it keeps the activity and configuration so it can build its
     * variant.
     */
    public static final class RemoveAdsBannerUnit extends InHouseAdUnit {
        public final Activity activity;
        public final BannerConfigurationProvider bannerConfig;

        public RemoveAdsBannerUnit(Activity activity, ViewGroup adContainer, BannerConfigurationProvider bannerConfig) {
            super(activity, adContainer, new InHouseAdListenerAdapter(), bannerConfig);

            this.activity = activity;
            this.bannerConfig = bannerConfig;
        }

        @Override
        public final InHouseAdVariant createInHouseAdVariant() {
            // Each call builds a new RemoveAdsBanner from the stored activity and configuration.
            return new RemoveAdsBanner(activity, bannerConfig);
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        // Falls back to false when the bundle lacks the key.
        appPurchased = state.getBoolean("EXTRA_APP_PURCHASED");
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The flag is written before super, alongside the state the superclass saves.
        outState.putBoolean("EXTRA_APP_PURCHASED", appPurchased);
        super.onSaveInstanceState(outState);
    }
}
