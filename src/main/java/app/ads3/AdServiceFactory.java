/*
 * Builds a child dependency container named "Ads" and fills it with the services the ad code needs
 * when the factory is constructed. Most platform services are forwarded to a ContainerProvider
 * through resolvers, and the ad configuration is registered as a fixed instance. IInterstitialAds
 * is built on demand as an InterstitialMediator. Subclasses supply the interstitial configurations
 * through getAdConfigs and can extend createContainer to add registrations.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;

import adcontrol.AdControlService;
import adcontrol.IInterstitialAds;
import app.banner.BannerProvider;
import app.calreto.TaskFactory;
import app.ads2.AppComponent;
import app.container.ManagedContainer;
import app.scope2.PlatformScope;
import app.subscription4.SubscriptionStore;
import app.subscription4.PromptState;
import appservice.AppService;
import billing.BillingManager;
import container.Resolver;
import layout.Measurable;
import provider.ContainerProvider;
import remoteconfig.RemoteConfigManager;
import remoteconfig.RemoteConfigSource;

import com.zenrolio.foundation.advertising.mediation.IAdUsageLogger;
import com.zenrolio.foundation.advertising.mediation.SimpleAdUsageLogger;
import com.zenrolio.foundation.advertising.settings.IAdConfiguration;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdConfig;

import java.util.Map;

public abstract class AdServiceFactory {
    public final ManagedContainer container;

    /**
     * Provides the interstitial ad configurations keyed by opportunity id.
     */
    public abstract Map<String, InterstitialAdConfig> getAdConfigs();

    /**
     * createContainer runs inside this constructor, so an override executes before any subclass
     * constructor body; getAdConfigs is not called here, only later when IInterstitialAds is
     * resolved.
     */
    public AdServiceFactory(final ContainerProvider provider, IAdConfiguration config) {
        this.container = createContainer(provider, config);
    }

    /**
     * Registers a resolver that asks the provider for the service whenever the container creates
     * an instance, so the provider must be able to supply that type by the time it is resolved.
     */
    public static <TService> void registerService(final ManagedContainer container, final ContainerProvider provider, final Class<TService> service) {
        container.beginRegistration(service).registerResolver(new Resolver<TService>() {
            @Override
            public final Object createInstance(ManagedContainer.ContainerActivator containerActivator) {
                return provider.getService(service);
            }
        });
    }

    public ManagedContainer createContainer(final ContainerProvider provider, IAdConfiguration config) {
        PlatformScope scope = new PlatformScope(null);
        ManagedContainer container = scope.scope.activator.createChild("Ads");
        registerService(container, provider, Activity.class);
        registerService(container, provider, TaskFactory.class);
        registerService(container, provider, Measurable.class);
        registerService(container, provider, BillingManager.class);
        registerService(container, provider, RemoteConfigManager.class);
        registerService(container, provider, RemoteConfigSource.class);
        registerService(container, provider, AppService.class);
        registerService(container, provider, BannerProvider.class);
        registerService(container, provider, SubscriptionStore.class);
        registerService(container, provider, PromptState.class);
        registerService(container, provider, AdControlService.class);
        // Context and AppComponent are tied to the Activity registration, so requests for either
        // are satisfied through the provider's Activity.
        container.beginRegistration(Context.class).registerAs(Activity.class);
        container.beginRegistration(AppComponent.class).registerAs(Activity.class);
        container.beginRegistration(IAdConfiguration.class).registerInstance(config);
        container.beginRegistration(IAdUsageLogger.class).registerConcrete(SimpleAdUsageLogger.class);
        // The mediator is created at resolve time from the resolved Activity and a fresh call to
        // getAdConfigs.
        container.beginRegistration(IInterstitialAds.class).registerResolver(new Resolver<IInterstitialAds>() {
            @Override
            public final Object createInstance(ManagedContainer.ContainerActivator containerActivator) {
                Activity activity = containerActivator.resolve(Activity.class);
                return new InterstitialMediator(activity, AdServiceFactory.this.getAdConfigs());
            }
        });
        return container;
    }
}
