package com.zenrolio.calculator.droidphone.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.ads.config.FreeApplicationDelegate;
import app.ads2.AdsChangedAdapter;
import app.banner.BannerConfiguration;
import banner.BannerProvider;
import banner.UpgradeBannerConfiguration;
import app.calculator4.DispatchClickListener;
import app.callback2.Callback;
import app.subscription4.StartTimeRecorder;
import app.subscription4.PromptState;
import app.subscription4.SubscriptionStore;
import subscription.SubscriptionBannerProvider;
import app.support.SupportActions;
import app.widget.WidgetTutorialActivity;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.calculator.droidphone.freecalculatorplusresources.R;
import com.zenrolio.foundation.advertising.inhouse.InHouseAdListenerAdapter;
import com.zenrolio.foundation.advertising.inhouse.InHouseAdUnit;
import com.zenrolio.foundation.advertising.inhouse.variant.InHouseAdVariant;
import com.zenrolio.foundation.advertising.inhouse.variant.RemoveAdsBanner;
import com.zenrolio.foundation.advertising.inhouse.variant.SubscriptionBanner;
import com.zenrolio.foundation.advertising.settings.IAdConfiguration;
import com.zenrolio.foundation.android.ZenrolioApplication;

import subscription.SubscriptionService;

import flow.SubscriptionFlow;

import adconfig.AdConfigProvider;

/**
 * Widget tutorial for the free build. In portrait it also shows either a subscription banner or a
 * remove-ads block. It reports through its result intent whether a purchase happened.
 */
public class FreeWidgetTutorialActivity extends WidgetTutorialActivity {
  public static final int DEFAULT_CODE = 0;
  public PromptState subscriptionStatus;
  public SupportActions adSettings;
  public SubscriptionStore promotionManager;
  public BannerProvider bannerCallbacks;
  public boolean appPurchased;
  public ViewGroup upgradeBlock;
  public View adSeparatorView;
  public ViewGroup subscriptionBannerContainer;

  /**
   * In-house ad unit that always shows the RemoveAdsBanner variant. Ad events go to a listener
   * adapter that does nothing.
   */
  public static final class RemoveAdsBannerUnit extends InHouseAdUnit {
    public final Activity activity;
    public final BannerProvider bannerConfiguration;

    public RemoveAdsBannerUnit(Activity activity, ViewGroup parent,
        BannerProvider bannerConfiguration) {
      super(activity, parent, new InHouseAdListenerAdapter(), bannerConfiguration);
      this.activity = activity;
      this.bannerConfiguration = bannerConfiguration;
    }

    @Override
    public final InHouseAdVariant createInHouseAdVariant() {
      return new RemoveAdsBanner(activity, bannerConfiguration);
    }
  }

  @Override
  public final int getLayoutId() {
    return R.layout.activity_widget_tutorial_free;
  }

  @Override
  public final Intent createResultIntent() {
    Intent intent = new Intent();
    intent.putExtra("EXTRA_APP_PURCHASED", appPurchased);
    return intent;
  }

  @Override
  public final void notifyWidgetController() {
    if (!promotionManager.matches(this, "widgetTutorial")) {
      resolveService(SubscriptionFlow.class).start(this);
    }
  }

  /**
   * The container is only looked up in portrait, so it may be null. Removing its children lets
   * onCreate build a fresh banner, because it only builds into an empty container.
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


  @SuppressLint("NewApi")
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Every result goes to the subscription service first, whatever the request code or result
    // code.
    SubscriptionService.Companion.getInstance().handleActivityResult(requestCode, resultCode, data);

    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        // A successful result for request 4899 starts the subscription flow again.
        case 4899:
          SubscriptionFlow subscriptionFlow = resolveService(SubscriptionFlow.class);
          subscriptionFlow.start(this);
          break;

        case 5928:
          // Acts only when the result explicitly reports a purchase. It hides the same views as
          // onAdsChanged, then records a prompt timestamp and accepts the promotion.
          if (data != null && data.getBooleanExtra("com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED", false)) {
            appPurchased = true;
            if (upgradeBlock != null) {
              upgradeBlock.setVisibility(View.GONE);
            }
            hideSubscriptionBanner();
            if (adSeparatorView != null) {
              adSeparatorView.setVisibility(View.GONE);
            }
            StartTimeRecorder promptHistory = resolveService(StartTimeRecorder.class);
            if (promptHistory != null) {
              promptHistory.setStartTime(System.currentTimeMillis());
            }
            promotionManager.accept(this);
          }
          break;
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    CalculatorApplicationDelegateBase
        activityAttached =
        (CalculatorApplicationDelegateBase) ZenrolioApplication.getInstance();
    if (!activityAttached.activityAttached) {
      activityAttached.attachActivity(this);
    }

    adSettings = resolveService(SupportActions.class);
    subscriptionStatus = resolveService(PromptState.class);
    promotionManager = resolveService(SubscriptionStore.class);

    // When ads change, the purchase is recorded and every ad view is hidden. Each view may be null
    // in landscape, hence the checks.
    SubscriptionService.Companion.getInstance().addListener(this, new AdsChangedAdapter() {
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

    // The subscription banner configuration exists only once the prompt is dismissed. The upgrade
    // configuration is null in every case.
    bannerCallbacks = new BannerProvider() {
      @Override
      public final BannerConfiguration getSubscriptionBannerConfiguration() {
        if (subscriptionStatus.isDismissed()) {
          return resolveService(SubscriptionBannerProvider.class).get();
        }
        return null;
      }

      @Override
      public final UpgradeBannerConfiguration getUpgradeBannerConfiguration() {
        if (!subscriptionStatus.isDismissed()) {
          resolveService(Callback.class).get();
        }
        return null;
      }

      @Override
      public final boolean shouldDelayBeforeLoading() {
        return false;
      }
    };

    // Ad views are wired only in portrait. In landscape, upgradeBlock, adSeparatorView and
    // subscriptionBannerContainer all stay null.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      upgradeBlock = findViewById(com.zenrolio.calculator.droidphone.advertising.common.R.id.upgrade_block);
      subscriptionBannerContainer = findViewById(com.zenrolio.calculator.droidphone.advertising.common.R.id.ads_subscription_banner_container);
      // upgrade_block and adSeparatorView must exist in the portrait layout, while the
      // subscription banner container is optional.
      if (upgradeBlock == null) {
        throw new IllegalStateException("upgrade_block view is not specified in layout of " + this.getClass().getName());
      } else {
        adSeparatorView = findViewById(com.zenrolio.calculator.droidphone.advertising.common.R.id.adSeparatorView);
        if (adSeparatorView == null) {
          throw new IllegalStateException("adSeparatorView view is not specified in layout of " + this.getClass().getName());
        } else {
          // When ads are supported and enabled, the separator is shown. A dismissed prompt gets
          // the subscription banner, otherwise the remove-ads block.
          if (adSettings.isSupported() && adSettings.isAdsEnabled()) {
            adSeparatorView.setVisibility(View.VISIBLE);
            if (subscriptionStatus.isDismissed()) {
              if (subscriptionBannerContainer != null) {
                subscriptionBannerContainer.setVisibility(View.VISIBLE);
                // The banner is built only into an empty container, so onCreate never adds a
                // second one.
                if (subscriptionBannerContainer.getChildCount() == 0) {
                  SubscriptionBanner subscriptionBanner = new SubscriptionBanner(this, bannerCallbacks);
                  View v = subscriptionBanner.createView(subscriptionBannerContainer, new DispatchClickListener(this, 5));
                  subscriptionBannerContainer.addView(v);
                  ((FreeApplicationDelegate) ZenrolioApplication.getInstance()).onInitialize();
                  int adHeight = ((IAdConfiguration) resolveService(AdConfigProvider.class)).getAdHeight();
                  ViewGroup.LayoutParams layoutParams = subscriptionBannerContainer.getLayoutParams();
                  // Without layout params the container keeps the height from the layout instead
                  // of the configured ad height.
                  if (layoutParams != null) {
                    layoutParams.height = adHeight;
                    subscriptionBannerContainer.setLayoutParams(layoutParams);
                  }
                  // The prompt is dismissed only after the banner has been built and sized.
                  subscriptionStatus.dismiss();
                }
              }
              if (upgradeBlock != null) {
                upgradeBlock.setVisibility(View.GONE);
              }
            } else {
              hideSubscriptionBanner();
              if (upgradeBlock != null) {
                upgradeBlock.setVisibility(View.VISIBLE);
                ((FreeApplicationDelegate) ZenrolioApplication.getInstance()).onInitialize();
                int adHeight = ((IAdConfiguration) resolveService(AdConfigProvider.class)).getAdHeight();
                ViewGroup.LayoutParams layoutParams = upgradeBlock.getLayoutParams();
                if (layoutParams != null) {
                  layoutParams.height = adHeight;
                  upgradeBlock.setLayoutParams(layoutParams);
                }
                // The ad is requested before it is shown in the upgrade block.
                final RemoveAdsBannerUnit removeAdsBanner = new RemoveAdsBannerUnit(this, upgradeBlock, bannerCallbacks);
                removeAdsBanner.requestAd();
                removeAdsBanner.showAd();
              }
            }
          } else {
            // With ads off or unsupported, the banner, upgrade block and separator are all hidden.
            hideSubscriptionBanner();
            if (upgradeBlock != null) {
              upgradeBlock.setVisibility(View.GONE);
            }
            adSeparatorView.setVisibility(View.GONE);
          }

        }
      }
    }
  }

  @Override
  public final void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Restores the purchase flag so createResultIntent still reports it after recreation.
    appPurchased = savedInstanceState.getBoolean("EXTRA_APP_PURCHASED");
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    // The flag is written before super so it is stored with the rest of the state.
    outState.putBoolean("EXTRA_APP_PURCHASED", appPurchased);
    super.onSaveInstanceState(outState);
  }
}
