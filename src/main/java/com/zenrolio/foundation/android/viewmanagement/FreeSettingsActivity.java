/*
 * Settings screen that shows an ad banner and a subscription banner when ads are allowed and
 * enabled, and tears them down when a purchase is reported. onCreate resolves services from the
 * application container, registers a purchase listener, builds a BannerProvider and, if ads show,
 * creates a FreeSettingsAdBanner, attaches its view and separator, sizes them and schedules
 * initialization at idle. Purchase results from onActivityResult and from the listener both reach
 * removeAds, which sets appPurchased; that flag is saved, restored and returned in the result
 * intent.
 */
package com.zenrolio.foundation.android.viewmanagement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import app.calculator4.ActionClickListener;
import activitycallbacks.ActivityCallback;
import adconfig.AdConfiguration;
import adframe.AdContainer;
import adframe.AdContainerStyle;
import adframe.AdFrameController;
import adframe.InitializeOnIdleTask;
import adframe.SeparatorPosition;
import ads.AdViewHolder;
import app.ads2.AdsChangedAdapter;
import app.ads.config.FreeApplicationDelegate;
import app.banner.BannerConfiguration;
import banner.BannerProvider;
import banner.UpgradeBannerConfiguration;
import app.callback2.Callback;

import com.zenrolio.calculator.droidphone.advertising.common.R;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.advertising.inhouse.variant.SubscriptionBanner;
import com.zenrolio.foundation.advertising.settings.IAdConfiguration;
import com.zenrolio.foundation.android.ZenrolioApplication;
import com.zenrolio.foundation.android.ViewModelApplication;

import layout.SizeF2;
import listeners.BannerDismissListener;
import logging.Logger;
import mediation.AdMediator;
import platform.AndroidPlatform;
import platform.IdleScheduler;
import platform.IdleTask;
import app.platform2.PlatformSpecific;
import subscription.SubscriptionService;
import app.settings3.SettingsActivity;
import app.subscription4.PromptState;
import app.subscription4.StartTimeRecorder;
import app.subscription4.SubscriptionStore;
import app.support.SupportActions;
import app.platform.GlobalLayoutWaiter;

public class FreeSettingsActivity extends SettingsActivity implements BannerDismissListener {
    public static final int DEFAULT_FLAGS;
    public SupportActions appState;
    /**
     * Null until onCreate builds a banner with ads showing, and set back to null by removeAds
     * after destroying it.
     */
    public FreeSettingsAdBanner adController;
    public FrameLayout adsContainer;
    /**
     * Set by removeAds; kept across recreation through the saved-state bundle and reported under
     * EXTRA_APP_PURCHASED by createResultIntent.
     */
    public boolean appPurchased;
    public BannerProvider configurationProvider;
    public FrameLayout subscriptionBannerContainer;
    /**
     * Its isDismissed state decides which banner configuration the provider returns and whether
     * onCreate builds the subscription banner, after which onCreate calls dismiss on it.
     */
    public PromptState subscriptionManager;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Looks a service up by class in the application instance's container; callers cast the
     * result, and some null-check it.
     */
    public static Object resolveService(Class cls) {
        return ZenrolioApplication.getInstance().container.resolve(cls);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_settings_free;
    }

    @Override
    public final Intent createResultIntent() {
        // Adds the purchase flag to whatever the base class already puts in the result intent.
        Intent createResultIntent = super.createResultIntent();
        createResultIntent.putExtra("EXTRA_APP_PURCHASED", this.appPurchased);
        return createResultIntent;
    }

    public final SettingsFragment getSettingsFragment() {
        // Returns the fragment in the settings container only if it is a SettingsFragment;
        // otherwise, including when none is attached, returns null, so callers check before use.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.settings);
        if (fragment instanceof SettingsFragment) {
            return (SettingsFragment) fragment;
        }
        return null;
    }

    public final void removeAds() {
        // The flag is set first; then the controller is stopped, destroyed and dropped so
        // onWindowFocusChanged and onDestroy no longer reach it. Every step is null-guarded, so a
        // second call only hides views that are already hidden.
        this.appPurchased = true;
        AdFrameController controller = this.adController;
        if (controller != null) {
            controller.setActive(false);
            this.adController.destroy();
            this.adController = null;
        }
        View view = this.adsContainer;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        hideSubscriptionBanner();
    }

    public final void hideSubscriptionBanner() {
        View view = this.subscriptionBannerContainer;
        if (view != null) {
            view.setVisibility(View.GONE);
            if (this.subscriptionBannerContainer.getChildCount() != 0) {
                this.subscriptionBannerContainer.removeAllViews();
            }
        }
    }

    @Override
    public final void onBannerDismissed() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result is forwarded to the subscription service before any filtering, so it also
        // sees cancelled results and unrelated request codes.
        SubscriptionService.Companion.getClass();
        SubscriptionService.Companion.getInstance().onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK; any other result, or a missing intent, ends here after the
        // forward.
        if (resultCode != -1 || intent == null) {
            return;
        }
        // Two request codes are handled: 5928 checks the subscription purchase extra and runs the
        // full purchase path, while 2546 checks a different purchase extra and only removes ads
        // and enables the memory buttons. Any other code returns without action.
        if (requestCode != 2546) {
            if (requestCode == 5928 && intent.getBooleanExtra("com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED", false)) {
                removeAds();
                SettingsFragment settingsFragment = getSettingsFragment();
                if (settingsFragment != null) {
                    // Hide the subscription banner preference and let its adapter resync
                    Preference preference = settingsFragment.findPreference("subscription_banner_key");
                    if (preference != null) {
                        preference.setVisible(false);
                    }
                }
                SettingsFragment settingsFragment2 = getSettingsFragment();
                if (settingsFragment2 != null) {
                    settingsFragment2.onProButtonsEnabled();
                }
                // Records the current time in milliseconds as the start time; this lookup, like
                // the next, is null-checked.
                StartTimeRecorder purchaseTimeStore = (StartTimeRecorder) FreeSettingsActivity.resolveService(StartTimeRecorder.class);
                if (purchaseTimeStore != null) {
                    purchaseTimeStore.setStartTime(System.currentTimeMillis());
                }
                SubscriptionStore subscriptionStore = (SubscriptionStore) resolveService(SubscriptionStore.class);
                if (subscriptionStore != null) {
                    subscriptionStore.accept(this);
                }
                return;
            }
            return;
        }
        if (intent.getBooleanExtra("com.zenrolio.foundation.android.userinteraction.EXTRA_PURCHASED", false)) {
            removeAds();
            SettingsFragment settingsFragment3 = getSettingsFragment();
            if (settingsFragment3 != null) {
                settingsFragment3.onMemoryButtonsEnabled();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The cast requires the application instance to be a CalculatorApplicationDelegateBase;
        // the activity is attached to it only when none is attached yet.
        CalculatorApplicationDelegateBase calculatorApplicationDelegateBase = (CalculatorApplicationDelegateBase) ZenrolioApplication.getInstance();
        if (!calculatorApplicationDelegateBase.activityAttached) {
            calculatorApplicationDelegateBase.attachActivity(this);
        }
        // appState and subscriptionManager must be resolved before the provider and ads logic
        // below, which call them without null checks.
        this.appState = (SupportActions) resolveService(SupportActions.class);
        this.subscriptionManager = (PromptState) resolveService(PromptState.class);
        SubscriptionService.Companion.getClass();
        // When the service reports an ads change, removeAds runs, the same teardown a purchase
        // result triggers.
        SubscriptionService.Companion.getInstance().addPurchaseListener(this, new AdsChangedAdapter() {
            @Override
            public final void onAdsChanged() {
                FreeSettingsActivity.this.removeAds();
            }
        });
        // The provider returns a subscription banner configuration only while subscriptionManager
        // reports dismissed; the upgrade banner configuration is always null and loading is never
        // delayed.
        this.configurationProvider = new BannerProvider() {
            @Override
            public final UpgradeBannerConfiguration getUpgradeBannerConfiguration() {
                if (!FreeSettingsActivity.this.subscriptionManager.isDismissed()) {
                    ((Callback) FreeSettingsActivity.resolveService(Callback.class)).get();
                }
                return null;
            }

            @Override
            public final BannerConfiguration getSubscriptionBannerConfiguration() {
                if (FreeSettingsActivity.this.subscriptionManager.isDismissed()) {
                    return ((app.subscription.BannerProvider) FreeSettingsActivity.resolveService(app.subscription.BannerProvider.class)).get();
                }
                return null;
            }

            @Override
            public final boolean shouldDelayBeforeLoading() {
                return false;
            }
        };
        this.adsContainer = (FrameLayout) findViewById(R.id.ads_container);
        this.subscriptionBannerContainer = (FrameLayout) findViewById(R.id.ads_subscription_banner_container);
        // Ads show only when both allowed and enabled; this one flag drives the ad setup, the
        // container's visibility and height, and whether the subscription banner appears.
        final boolean showAds = this.appState.isAdsAllowed() && this.appState.isAdsEnabled();
        if (showAds) {
            AdFrameController controller = this.adController;
            if (controller != null) {
                controller.setActive(false);
                this.adController.destroy();
                this.adsContainer.removeAllViews();
            }
            int companion = ViewModelApplication.defaultMode;
            FreeApplicationDelegate applicationDelegate = (FreeApplicationDelegate) ZenrolioApplication.getInstance();
            applicationDelegate.onInitialize();
            AdMediator adMediator = applicationDelegate.getAdMediator();
            FrameLayout container = this.adsContainer;
            int separatorAttr = R.attr.materialAdsSeparator;
            TypedValue typedValue = new TypedValue();
            // With reference resolution on, typedValue.data holds the final value of the theme's
            // separator attribute, used as the separator color.
            getTheme().resolveAttribute(separatorAttr, typedValue, true);
            Class<AdConfiguration> configurationClass = AdConfiguration.class;
            int separatorColor = typedValue.data;
            BannerProvider provider = this.configurationProvider;
            ActivityCallback callback = new ActivityCallback(this, 13);
            FreeSettingsAdBanner banner = new FreeSettingsAdBanner(this, configurationClass, adMediator, container, separatorColor, provider, callback);
            this.adController = banner;
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            float width = displayMetrics.widthPixels;
            float height = displayMetrics.heightPixels;
            SizeF2 screenSize = new SizeF2(width, height);
            Logger logger = AdFrameController.logger;
            logger.trace("configureAds");
            logger.trace("configureAdContainer");
            AdViewHolder adViewHolder = banner.adViewHolder;
            // The ad view holder gets the full display size in pixels, e.g. 1080 by 2400, before
            // its height is read on the next line.
            adViewHolder.setScreenSize(screenSize);
            int viewHeight = adViewHolder.height;
            AdContainer adContainer = banner.container;
            View currentAdView = adContainer.adView;
            // The ad view counts as attached only when the view and separator both exist and the
            // view has a parent; otherwise it is attached now.
            boolean attached = currentAdView != null && adContainer.separator != null && currentAdView.getParent() != null;
            ViewGroup parent = adContainer.parent;
            AdContainerStyle style = adContainer.style;
            if (!attached) {
                AdContainer.logger.trace("attachAdView");
                View adView = adViewHolder.view;
                adContainer.adView = adView;
                adView.setBackgroundResource(0);
                adContainer.adView.setBackgroundColor(style.backgroundColor);
                Context context = adContainer.context;
                (adContainer.separator = new View(context)).setBackgroundColor(style.separatorColor);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, style.separatorHeight);
                // The first position puts the separator above the ad, the second one below it
                int ordinal = style.position.ordinal();
                // Ordinal 0 adds the separator first and pushes the ad down by a top margin equal
                // to the separator height; ordinal 1 adds the ad first. Any other ordinal adds
                // nothing, and the check below then throws.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        parent.addView(adView);
                        parent.addView(adContainer.separator, params);
                    }
                } else {
                    ((ViewGroup.MarginLayoutParams) adView.getLayoutParams()).setMargins(0, style.separatorHeight, 0, 0);
                    parent.addView(adContainer.separator, params);
                    parent.addView(adView);
                }
            }
            AdContainer.logger.trace("configureHeight");
            // The parent is sized to hold both, e.g. a 150-pixel ad and a 2-pixel separator make
            // it 152 pixels tall.
            AdContainer.setHeight(parent, style.separatorHeight + viewHeight);
            View attachedAdView = adContainer.adView;
            // Guards the sizing steps below so they never run on an ad view that failed to attach.
            if (attachedAdView == null || adContainer.separator == null || attachedAdView.getParent() == null) {
                throw new IllegalStateException("Ad view is not attached");
            }
            AdContainer.setHeight(adContainer.adView, viewHeight);
            View separator = adContainer.separator;
            // At BOTTOM the separator gets a top margin of the ad height so it sits under the ad,
            // e.g. 150 pixels for a 150-pixel ad.
            if (separator != null && style.position == SeparatorPosition.BOTTOM) {
                ((ViewGroup.MarginLayoutParams) separator.getLayoutParams()).setMargins(0, viewHeight, 0, 0);
            }
            // A banner not yet initialized queues its initialization on the scheduler's queue to
            // run at idle, and loads its ad right away only if the platform asks for immediate
            // loading; an initialized banner just resumes its ad.
            if (!banner.initialized) {
                logger.trace("initializeOnIdle");
                InitializeOnIdleTask initializeTask = new InitializeOnIdleTask(banner);
                IdleScheduler scheduler = banner.idleScheduler;
                IdleTask idleTask = new IdleTask(scheduler, initializeTask);
                scheduler.queue.addIdleHandler(idleTask);
                if (((AndroidPlatform) PlatformSpecific.getInstance()).shouldLoadImmediately()) {
                    adViewHolder.loadAd();
                }
            } else {
                adViewHolder.resumeAd();
            }
        }
        this.adsContainer.setVisibility(showAds ? View.VISIBLE : View.GONE);
        int adHeight;
        // The container height comes from the ad configuration when ads show and is 0 otherwise;
        // it is applied only if the view already has layout params.
        if (showAds) {
            ((FreeApplicationDelegate) ZenrolioApplication.getInstance()).onInitialize();
            adHeight = ((IAdConfiguration) resolveService(AdConfiguration.class)).getAdHeight();
        } else {
            adHeight = 0;
        }
        View view = this.adsContainer;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = adHeight;
            view.setLayoutParams(layoutParams);
        }
        // The subscription banner is built only when ads show, the prompt reports dismissed and
        // the container is still empty; building it sizes the container to the ad height and then
        // calls dismiss. When ads are off or the prompt is not dismissed, the banner is hidden and
        // emptied instead.
        if (showAds && this.subscriptionManager.isDismissed()) {
            FrameLayout frameLayout = this.subscriptionBannerContainer;
            if (frameLayout != null) {
                frameLayout.setVisibility(View.VISIBLE);
                if (this.subscriptionBannerContainer.getChildCount() == 0) {
                    View createView = new SubscriptionBanner(this, this.configurationProvider).createView(this.subscriptionBannerContainer, new ActionClickListener(this, 19));
                    this.subscriptionBannerContainer.addView(createView);
                    FrameLayout frameLayout2 = this.subscriptionBannerContainer;
                    ((FreeApplicationDelegate) ZenrolioApplication.getInstance()).onInitialize();
                    int adHeight2 = ((IAdConfiguration) resolveService(AdConfiguration.class)).getAdHeight();
                    ViewGroup.LayoutParams layoutParams2 = frameLayout2.getLayoutParams();
                    if (layoutParams2 != null) {
                        layoutParams2.height = adHeight2;
                        frameLayout2.setLayoutParams(layoutParams2);
                    }
                    this.subscriptionManager.dismiss();
                }
            }
        } else {
            hideSubscriptionBanner();
        }
        // The layout action waits on a global layout listener of the root, registered only if the
        // root is not GONE; otherwise a warning is logged and the action is never registered.
        View rootView = findViewById(R.id.root);
        androidx.activity.d_2 layoutAction = new androidx.activity.d_2(this, 19);
        if (rootView.getVisibility() != View.GONE) {
            GlobalLayoutWaiter globalLayoutWaiter = new GlobalLayoutWaiter(rootView, layoutAction);
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutWaiter);
        } else {
            Log.w("ViewUtils", "Attempting to register global layout observer on a GONE view");
        }
    }

    @Override
    public final void onDestroy() {
        // Releases the ad controller if it still exists; removeAds may already have destroyed it
        // and set it to null.
        AdFrameController controller = this.adController;
        if (controller != null) {
            controller.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Restores the flag saved by onSaveInstanceState, so createResultIntent still reports a
        // purchase made before recreation.
        this.appPurchased = bundle.getBoolean("EXTRA_APP_PURCHASED");
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putBoolean("EXTRA_APP_PURCHASED", this.appPurchased);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Ads stay active only while the window has focus; after removeAds the controller is null
        // and only the base call runs.
        AdFrameController controller = this.adController;
        if (controller != null) {
            controller.setActive(hasFocus);
        }
    }
}
