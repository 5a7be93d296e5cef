/*
 * Base AdMob configuration that, in configure, wires the app's ad services into a managed
 * container. It creates a mediator with its own nested container and registers resolvers in both
 * containers. Lookups for BaseDrawer, ad visibility and app-open providers in the app container
 * are forwarded to the mediator's container, the latter two only when subscriptions are enabled.
 * Subclasses supply the interstitial units, which the mediator reads through getAdConfigs. Banner
 * ad sizes come from a variant built lazily from the banner unit info.
 */
package app.ads.config;

import com.zenrolio.foundation.advertising.IAdHost;
import com.zenrolio.foundation.advertising.admob.configuration.AdMobAdConfiguration;
import com.zenrolio.foundation.advertising.admob.configuration.AdMobAdConfigurationVariant;
import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.configuration.BannerAdUnitInfo;
import com.zenrolio.foundation.advertising.inhouse.DefaultInHouseConfiguration;
import com.zenrolio.foundation.android.ZenrolioApplication;
import com.zenrolio.foundation.android.advertising.banner.BannerFactory;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdConfig;

import adcontrol.AdVisibilityProvider;
import adcontrol.AppOpenProvider;
import adcontrol.DefaultAdVisibility;
import adcontrol.DefaultAppOpenProvider;
import adcontrol.SubscriptionAdVisibility;

import app.ads3.ControlSiteAdFactory;

import app.banner.BannerConfiguration;
import app.banner.BannerProvider;
import banner.UpgradeBannerConfiguration;

import app.callback2.Callback;

import app.container.ManagedContainer;

import app.subscription4.PromptState;

import app.support.SupportActions;

import appopen.AppOpenAdController;

import container.RegistrationBuilder;
import container.Resolver;

import drawer.BaseDrawer;

import java.util.Map;

import layout.SizeF2;

import services.ContainerProvider;

public abstract class AppAdMobConfiguration extends AdMobAdConfiguration implements ContainerConfigurable, features.AppOpenAdFeature {
    public final BannerAdUnitInfo bannerAdUnitInfo;
    /**
     * Null until configure runs; the resolvers registered there read this field each time they are
     * invoked, not when they are registered.
     */
    public ControlSiteAdFactory mediator;
    /**
     * Cache for getAdConfiguration, built on the first call and reused after.
     */
    public AdMobAdConfigurationVariant variant;

    /**
     * In-house banner settings: at most one of the two banner getters returns a non-null value at
     * a time, chosen by whether the subscription prompt was dismissed.
     */
    public static final class InHouseConfiguration extends DefaultInHouseConfiguration {
        public final BannerConfiguration subscriptionBannerConfiguration;
        public final UpgradeBannerConfiguration upgradeBannerConfiguration;
        public final PromptState subscriptionStatus;

        public InHouseConfiguration(ContainerProvider containerProvider) {
            containerProvider.resolve(Callback.class).get();
            this.upgradeBannerConfiguration = null;
            // Read once here, so the banner held is the one the provider gave at construction.
            this.subscriptionBannerConfiguration = containerProvider.resolve(app.subscription.BannerProvider.class).get();
            this.subscriptionStatus = containerProvider.resolve(PromptState.class);
        }

        public final BannerConfiguration getSubscriptionBannerConfiguration() {
            if (this.subscriptionStatus.isDismissed()) {
                return this.subscriptionBannerConfiguration;
            }
            return null;
        }

        public final UpgradeBannerConfiguration getUpgradeBannerConfiguration() {
            if (!this.subscriptionStatus.isDismissed()) {
                return this.upgradeBannerConfiguration;
            }
            return null;
        }

        /**
         * True only on the first recorded launch; a launch count of 0 or 2 gives false.
         */
        public final boolean shouldDelayBeforeLoading() {
            return ZenrolioApplication.getInstance().statistics.getLaunchCount() == 1;
        }
    }

    public abstract Map<String, InterstitialAdConfig> getInterstitialAdUnits();

    @Override
    public final void configure(ManagedContainer managedContainer) {
        // The anonymous subclass makes the mediator ask the concrete configuration for its
        // interstitial units on each getAdConfigs call.
        this.mediator = new ControlSiteAdFactory(managedContainer.activator, this) {
            @Override
            public final Map<String, InterstitialAdConfig> getAdConfigs() {
                return AppAdMobConfiguration.this.getInterstitialAdUnits();
            }
        };
        RegistrationBuilder registrationBuilderBeginRegistration = managedContainer.beginRegistration(IAdHost.class);
        registrationBuilderBeginRegistration.registerInstance(ControlSiteAdFactory.loggingSite);
        // The screens ask for the app's ad configuration (ad height, mediator set-up) under these names.
        managedContainer.beginRegistration(adconfig.BannerAdConfiguration.class).registerInstance(this);
        managedContainer.beginRegistration(adconfig.AdConfigProvider.class).registerInstance(this);
        // AdProvider is registered in the mediator's container but holds the app container, so it
        // reads services from the app container and drawer views from the mediator's.
        this.mediator.container.beginRegistration(BaseDrawer.class).registerResolver(new AdProvider(this, managedContainer));
        // Resolving BaseDrawer from the app container goes through the mediator's container, which
        // in turn runs the AdProvider registered above.
        managedContainer.beginRegistration(BaseDrawer.class).registerResolver(new Resolver<BaseDrawer>() {
            @Override
            public final BaseDrawer createInstance(ManagedContainer.ContainerActivator activator) {
                return (BaseDrawer) mediator.container.activator.getService(BaseDrawer.class);
            }
        });
        managedContainer.beginRegistration(AdVisibilityProvider.class).registerResolver(new Resolver<AdVisibilityProvider>() {
            @Override
            public final AdVisibilityProvider createInstance(ManagedContainer.ContainerActivator activator) {
                // With subscriptions enabled the visibility object comes from the mediator's
                // container; otherwise a new DefaultAdVisibility is made on each resolution.
                if (activator.resolve(SupportActions.class).isSubscriptionEnabled()) {
                    return (AdVisibilityProvider) mediator.container.activator.getService(SubscriptionAdVisibility.class);
                }
                return new DefaultAdVisibility();
            }
        });
        // The mediator's AppOpenAdController waits for the ad initializers of the registry and
        // shows this configuration's app-open unit.
        this.mediator.container.beginRegistration(adscontrol.AdsInitializer.class).registerInstance(advertising.ProviderRegistry.INSTANCE);
        this.mediator.container.beginRegistration(features.AppOpenAdFeature.class).registerInstance(this);
        managedContainer.beginRegistration(AppOpenProvider.class).registerResolver(new Resolver<AppOpenProvider>() {
            @Override
            public final AppOpenProvider createInstance(ManagedContainer.ContainerActivator activator) {
                // Same switch as for visibility: the mediator's AppOpenAdController when
                // subscriptions are on, else a new DefaultAppOpenProvider each time.
                if (activator.resolve(SupportActions.class).isSubscriptionEnabled()) {
                    return (AppOpenProvider) mediator.container.activator.getService(AppOpenAdController.class);
                }
                return new DefaultAppOpenProvider();
            }
        });
        // Kind 0 makes both factories build a new InHouseConfiguration from the resolving
        // activator.
        managedContainer.beginRegistration(BannerProvider.class).registerResolver(new ServiceFactory(0));
        managedContainer.beginRegistration(BannerFactory.class).registerResolver(new DefaultServiceFactory(0));
    }

    /** Nothing more to do when an app-open ad has been shown. */
    @Override
    public final void onAdShown() {
    }

    /**
     * The variant is built from bannerAdUnitInfo on the first call and shared by every later call,
     * whatever size or size class is asked for.
     */
    public final AdMediatorConfiguration getAdConfiguration(SizeF2 sizeF2, AdSizeClass adSizeClass) {
        if (this.variant == null) {
            this.variant = new AdMobAdConfigurationVariant(this.bannerAdUnitInfo);
        }
        return this.variant.getAdConfiguration(sizeF2, adSizeClass);
    }

    /**
     * Keeps its own reference to the unit info, besides passing it to the superclass, so the
     * variant can be built later.
     */
    public AppAdMobConfiguration(BannerAdUnitInfo bannerAdUnitInfo) {
        super(bannerAdUnitInfo);
        this.bannerAdUnitInfo = bannerAdUnitInfo;
    }
}
