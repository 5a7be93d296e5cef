/*
 * Settings screen of the free app. It shows a banner ad area and, once the subscription prompt has
 * been dismissed, a subscription banner, both sized to the configured ad height. onCreate resolves
 * services from the application container, builds the banner containers and registers a listener
 * that hides them whenever the subscription service reports an ad update or refresh.
 * onActivityResult hides them after a purchase result. The appPurchased flag survives recreation
 * through saved state and is returned in the result intent.
 */
package app.ads2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.zenrolio.calculator.droidphone.advertising.common.R;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.advertising.inhouse.DefaultInHouseConfiguration;
import com.zenrolio.foundation.advertising.inhouse.variant.SubscriptionBanner;
import com.zenrolio.foundation.advertising.settings.IAdConfiguration;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.advertising.banner.BannerAdContainer;

import app.ads.config.BannerConfigurationProvider;
import app.ads.config.FreeApplicationDelegate;
import app.ads.settings.AppAdConfiguration;
import app.banner.BannerConfiguration;
import banner.UpgradeBannerConfiguration;
import subscription.SubscriptionService;
import app.calculator4.DispatchClickListener;
import app.callback2.Callback;
import app.logging.LogLevel;
import app.logging.Logger;
import app.logging.Loggers;
import app.screen.ShowListener;
import app.settings2.DeviceBlacklist;
import app.settings3.SettingsActivity;
import app.subscription.BannerProvider;
import app.subscription4.DismissalRepository;
import app.subscription4.PromptState;
import app.subscription4.SubscriptionStore;
import app.support.SupportActions;
import theme.ThemeStore;

public final class FreeSettingsActivity2 extends SettingsActivity implements ShowListener {

    public static final Logger LOG = Loggers.create("NewFreeSettingsActivity", LogLevel.Info);

    public FrameLayout adsContainerLayout, subscriptionBannerContainer;
    public BannerAdContainer bannerContainer;
    /**
     * Set by resetAdsContainers and restored from saved state; copied into the result intent under
     * EXTRA_APP_PURCHASED.
     */
    public boolean appPurchased;
    public PromptState subscriptionStatus;
    /**
     * Built in onCreate; it reads subscriptionStatus on each call, so its answers follow the
     * current prompt state.
     */
    public DefaultInHouseConfiguration inHouseConfig;
    public SupportActions purchaseInfo;

    /**
     * Adds the purchase flag to the intent the base class builds.
     */
    @Override
    public final Intent createResultIntent() {
        var intent = super.createResultIntent();
        intent.putExtra("EXTRA_APP_PURCHASED", appPurchased);
        return intent;
    }

    /**
     * Returns null when the settings container holds no fragment or a fragment of another type, so
     * callers null-check it.
     */
    public final SettingsActivity.SettingsFragment getSettingsFragment() {
        var fragment = getSupportFragmentManager().findFragmentById(R.id.settings);
        if (fragment instanceof SettingsActivity.SettingsFragment) {
            return (SettingsActivity.SettingsFragment) fragment;
        }
        return null;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_settings_free;
    }

    /**
     * Resolves a service by type from the application's container; callers cast the result to the
     * type they asked for.
     */
    public static Object getService(Class<?> type) {
        return BaseApplication.getInstance().container.resolveInstance(type);
    }

    /**
     * Marks the app as purchased and hides both ad areas, dropping the banner container reference
     * and removing child views. Each layout is null-checked, so calling this before onCreate has
     * looked the views up does not fail.
     */
    public final void resetAdsContainers() {
        appPurchased = true;

        bannerContainer = null;

        var container = adsContainerLayout;
        if (container != null) {
            container.removeAllViews();
            adsContainerLayout.setVisibility(View.GONE);
        }

        var view = subscriptionBannerContainer;
        if (view != null) {
            view.setVisibility(View.GONE);
            if (subscriptionBannerContainer.getChildCount() != 0) {
                subscriptionBannerContainer.removeAllViews();
            }
        }
    }

    /**
     * Every result goes to the subscription service first, cancelled ones included; the code below
     * then acts only on RESULT_OK with a non-null intent.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        var serviceFactory = SubscriptionService.Companion.getInstance();
        serviceFactory.handleActivityResult(requestCode, resultCode, intent);

        if (resultCode != RESULT_OK) {
            return;
        }
        if (intent == null) {
            return;
        }
        switch (requestCode) {
            // Request 2546 reads the userinteraction EXTRA_PURCHASED flag; when it is true, ads
            // are hidden and the fragment enables the memory buttons.
            case 2546:
                if (intent.getBooleanExtra("com.zenrolio.foundation.android.userinteraction.EXTRA_PURCHASED", false)) {
                    resetAdsContainers();
                    var fragment = getSettingsFragment();
                    if (fragment != null) {
                        fragment.onMemoryButtonsEnabled();
                    }
                }
                break;
            // Request 5928 reads the subscription EXTRA_PURCHASED flag. When it is true, ads and
            // the subscription banner preference are hidden and pro buttons are enabled. The
            // current time is then stored in the dismissal repository, and the subscription store
            // accepts this activity.
            case 5928:
                if (intent.getBooleanExtra("com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED", false)) {
                    resetAdsContainers();
                    var container = getSettingsFragment();
                    if (container != null) {
                        var preference = container.findPreference("subscription_banner_key");
                        if (preference != null) {
                            preference.setVisible(false);
                        }
                    }
                    var fragment = getSettingsFragment();
                    if (fragment != null) {
                        fragment.onProButtonsEnabled();
                    }

                    final DismissalRepository dismissalRepository;
                    dismissalRepository = (DismissalRepository) getService(DismissalRepository.class);
                    if (dismissalRepository != null) {
                        dismissalRepository.setTimestamp(System.currentTimeMillis());
                    }

                    final SubscriptionStore subscriptionStore;
                    subscriptionStore = (SubscriptionStore) getService(SubscriptionStore.class);
                    if (subscriptionStore != null) {
                        subscriptionStore.accept(this);
                    }
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        var application = (CalculatorApplicationDelegateBase) BaseApplication.getInstance();
        // Attaches this activity to the application delegate unless the delegate reports one is
        // already attached.
        if (!application.activityAttached) {
            application.attachActivity(this);
        }
        // purchaseInfo and subscriptionStatus are used below without null checks, so
        // SupportActions and PromptState must be registered in the container.
        this.purchaseInfo = (SupportActions) getService(SupportActions.class);
        this.subscriptionStatus = (PromptState) getService(PromptState.class);
        var themeStore = (ThemeStore) getService(ThemeStore.class);

        var globalSAH = SubscriptionService.Companion.getInstance();
        // Any ad update or refresh request from the subscription service hides the ad areas
        // through the adapter's single hook.
        globalSAH.addListener(this, new AdsChangedAdapter() {
            @Override
            public final void onAdsChanged() {
                resetAdsContainers();
            }
        });
        inHouseConfig = new DefaultInHouseConfiguration() {

            @Override
            public final BannerConfiguration getSubscriptionBannerConfiguration() {
                // Gives the BannerProvider service's banner only once the prompt has been
                // dismissed, otherwise null.
                if (subscriptionStatus.isDismissed()) {
                    return ((BannerProvider) getService(BannerProvider.class)).get();
                }
                return null;
            }

            // Returns null in both cases; while the prompt is not dismissed it also calls get on
            // the Callback service.
            @Override
            public final UpgradeBannerConfiguration getUpgradeBannerConfiguration() {
                if (!subscriptionStatus.isDismissed()) {
                    ((Callback) getService(Callback.class)).get();
                }
                return null;
            }

            // Banners load without a delay.
            @Override
            public final boolean shouldDelayBeforeLoading() {
                return false;
            }
        };
        adsContainerLayout = findViewById(R.id.ads_container);
        subscriptionBannerContainer = findViewById(R.id.ads_subscription_banner_container);

        // Ads show only when the app supports them and the purchase state says to show them; this
        // single flag drives the container's visibility, its height and the subscription banner.
        boolean adsVisible = purchaseInfo.isAdSupported() && purchaseInfo.shouldShowAds();
        if (adsVisible) {
            // onInitialize runs before the ad configuration is resolved, and again before each
            // later lookup of AppAdConfiguration.
            var adApplication = (FreeApplicationDelegate) BaseApplication.getInstance();
            adApplication.onInitialize();
            BannerConfigurationProvider adConfig = adApplication.container.resolve(AppAdConfiguration.class);
            bannerContainer = new BannerAdContainer(this, this, adConfig.getBannerConfiguration(), inHouseConfig);
            adsContainerLayout.addView(bannerContainer);

            var blacklist = (DeviceBlacklist) getService(DeviceBlacklist.class);
            // On a blacklisted device the container is still added and made visible, but no banner
            // creation is scheduled.
            if (!blacklist.isBlacklisted()) {
                bannerContainer.scheduleBannerAdCreation();
            } else {
                LOG.info("Device is blacklisted for advertising. Ads will not be shown.");
            }
        }
        adsContainerLayout.setVisibility(adsVisible ? View.VISIBLE : View.GONE);
        // The height comes from the ad configuration when ads show and is 0 otherwise; it is
        // applied only if the layout already has layout params.
        int adHeight;
        if (adsVisible) {
            ((FreeApplicationDelegate) BaseApplication.getInstance()).onInitialize();
            adHeight = ((IAdConfiguration) getService(AppAdConfiguration.class)).getAdHeight();
        } else {
            adHeight = 0;
        }
        var layoutParams = adsContainerLayout.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = adHeight;
            adsContainerLayout.setLayoutParams(layoutParams);
        }
        // The subscription banner is built only when ads show, the prompt is dismissed and the
        // container is still empty; it gets the same ad height, and then dismiss is called on the
        // prompt state. A container that already has a child is just made visible. In the other
        // branch the container is hidden and emptied.
        if (adsVisible && subscriptionStatus.isDismissed()) {
            if (subscriptionBannerContainer != null) {
                subscriptionBannerContainer.setVisibility(View.VISIBLE);
                if (subscriptionBannerContainer.getChildCount() == 0) {
                    var view = new SubscriptionBanner(this, inHouseConfig).createView(
                            subscriptionBannerContainer,
                            new DispatchClickListener(this, 22));
                    subscriptionBannerContainer.addView(view);

                    var containerLayout = subscriptionBannerContainer;
                    ((FreeApplicationDelegate) BaseApplication.getInstance()).onInitialize();
                    int adHeight1 = ((IAdConfiguration) getService(AppAdConfiguration.class)).getAdHeight();
                    var layoutParams1 = containerLayout.getLayoutParams();
                    if (layoutParams1 != null) {
                        layoutParams1.height = adHeight1;
                        containerLayout.setLayoutParams(layoutParams1);
                    }
                    subscriptionStatus.dismiss();
                }
            }
        } else {
            if (subscriptionBannerContainer != null) {
                subscriptionBannerContainer.setVisibility(View.GONE);
                if (subscriptionBannerContainer.getChildCount() != 0) {
                    subscriptionBannerContainer.removeAllViews();
                }
            }
        }
    }

    @Override
    public final void onShow() {
    }

    /**
     * Restores the flag written by onSaveInstanceState; a missing key reads as false.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        appPurchased = savedInstanceState.getBoolean("EXTRA_APP_PURCHASED");
    }

    /**
     * The flag is written before the base class saves its own state.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("EXTRA_APP_PURCHASED", appPurchased);
        super.onSaveInstanceState(outState);
    }
}
