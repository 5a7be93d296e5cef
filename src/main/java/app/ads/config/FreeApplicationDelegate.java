/*
 * Application delegate for the free edition, tying the ad set-up into the app's lifecycle. The
 * constructor marks the app as free under the given name, and onCreate builds the ad configuration
 * and starts traffic monitoring. bindCoreServices then lets that configuration register its
 * services and adds banner-related registrations. configureActivity starts the queued ad provider
 * initializers once per process and afterwards only posts the callback to the UI thread.
 * Subclasses supply the ad configuration, the logger variant and extra service registrations.
 */
package app.ads.config;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.advertising.configuration.ILoggerConfigurationVariant;
import com.zenrolio.foundation.android.BaseActivity;
import com.zenrolio.foundation.android.advertising.diagnostics.TrafficMonitor;
import com.zenrolio.foundation.android.userinteraction.themes.ThemesActivity;
import com.zenrolio.foundation.android.viewmanagement.FreeSettingsActivity;
import com.zenrolio.foundation.android.viewmanagement.FreeThemesActivity;

import adconfig.FreeAdMobConfiguration;

import advertising.ExecuteInitializersCoroutine;
import advertising.ProviderRegistry;

import analytics.UsageLogger;

import app.callback2.Callback;
import app.callback2.NoOpCallback;

import app.container.ManagedContainer;

import app.lifecycle.Initializable;

import app.logging2.LoggerConfigVariant;

import app.platform2.PlatformSpecific;

import app.settings3.SettingsActivity;

import app.subscription.BannerProvider;
import app.subscription.NullBannerProvider;

import appinfo.ApplicationInfo;

import checks.NullChecks;

import consent2.ConsentManager;
import consent2.GoogleConsentManager;

import java.util.LinkedList;

import mediation.AdMediator;
import java.util.List;

import util.CollectionUtils;

public abstract class FreeApplicationDelegate extends CalculatorApplicationDelegateBase {
    /**
     * Set in onCreate; bindCoreServices dereferences it, so it must run after onCreate.
     */
    public ContainerConfigurable adConfiguration;
    public AdMediator adMediator;
    public ILoggerConfigurationVariant loggerConfigurationVariant;

    public abstract FreeAdMobConfiguration createConfiguration();

    public abstract LoggerConfigVariant createLoggerConfigurationVariant();

    public abstract void onInitialize();

    /**
     * Hook for subclasses; the default binds the subscription banner provider to
     * NullBannerProvider, and it runs after the core registrations in bindCoreServices.
     */
    public void registerServices(ManagedContainer managedContainer) {
        managedContainer.beginRegistration(BannerProvider.class).registerConcrete(NullBannerProvider.class);
    }

    public FreeApplicationDelegate(String str) {
        // These are static fields, so the last delegate constructed decides their values.
        ApplicationInfo.appName = str;
        ApplicationInfo.isFree = true;
    }

    public void onPreCreate() {
    }

    @Override
    public final void bindSoundServices(ManagedContainer managedContainer) {
        managedContainer.beginRegistration(ConsentManager.class).registerConcrete(GoogleConsentManager.class);
    }

    @Override
    public void bindCoreServices(ManagedContainer managedContainer) {
        // The cast on the next line throws ClassCastException unless the configuration also
        // implements adconfig.AdConfiguration.
        this.adConfiguration.configure(managedContainer);
        // Screens with a banner look the configuration up under this name.
        managedContainer.beginRegistration(adconfig.AdConfiguration.class).registerInstance((adconfig.AdConfiguration) this.adConfiguration);
        managedContainer.beginRegistration(Callback.class).registerConcrete(NoOpCallback.class);
        registerServices(managedContainer);
        // The screens ask for the subscription banner's configuration under these names too.
        managedContainer.beginRegistration(promo.SubscriptionBannerConfigProvider.class).registerResolver(activator -> {
            // The provider is resolved each time this resolver runs, and the returned object
            // defers every call to that provider's get.
            app.subscription.BannerProvider provider = activator.resolve(app.subscription.BannerProvider.class);
            return (promo.SubscriptionBannerConfigProvider) provider::get;
        });
        managedContainer.beginRegistration(subscription.SubscriptionBannerProvider.class).registerResolver(activator -> {
            app.subscription.BannerProvider provider = activator.resolve(app.subscription.BannerProvider.class);
            return (subscription.SubscriptionBannerProvider) provider::get;
        });
    }

    @Override
    public final void configureActivity(BaseActivity baseActivity, androidx.activity.d_2 taggedRunnable) {
        ProviderRegistry providerRegistry = ProviderRegistry.INSTANCE;
        NullChecks.checkParameter(baseActivity, "activity");
        // Once the initializers have been started, later calls only post the callback, wrapped, to
        // the activity's UI thread.
        if (ProviderRegistry.initialized) {
            baseActivity.runOnUiThread(new androidx.activity.d_2(taggedRunnable, 16));
            return;
        }
        // The flag is set before the initializers run, so a call arriving while they are still
        // running takes the posting branch above.
        ProviderRegistry.initialized = true;
        synchronized (ProviderRegistry.INSTANCE) {
            UsageLogger logger = PlatformSpecific.getInstance().getLogger();
            // The queued initializers are copied and the queue is replaced by an empty list, so
            // initializers added afterwards are kept apart from this run.
            List listList = CollectionUtils.toList(ProviderRegistry.initializers);
            ProviderRegistry.initializers = new LinkedList<>();
            // The coroutine is launched on the global scope, so it is not tied to the activity's
            // lifecycle; it receives the activity and the callback along with the copied list.
            ExecuteInitializersCoroutine coroutine = new ExecuteInitializersCoroutine(listList, logger, baseActivity, taggedRunnable);
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> coroutine.execute(continuation));
        }
    }

    @Override
    public final Class<? extends ThemesActivity> getThemesActivityClass() {
        return FreeThemesActivity.class;
    }

    @Override
    public final Class<? extends SettingsActivity> getHelpActivityClass() {
        // Starts the Initializable on every call, before the settings screen class is returned.
        container.resolve(Initializable.class).start();
        return FreeSettingsActivity.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        onPreCreate();
        this.adConfiguration = createConfiguration();
        // TrafficMonitor is a process-wide singleton, created here only if absent and then started
        // on each onCreate.
        if (TrafficMonitor.instance == null) {
            TrafficMonitor.instance = new TrafficMonitor();
        }
        TrafficMonitor.instance.start();
    }

    /** The ad mediator the settings screen's banner is given; made once on first use. */
    public final AdMediator getAdMediator() {
        if (this.adMediator == null) {
            this.adMediator = new AdMediator() {
            };
        }
        return this.adMediator;
    }

    public final List<UsageLogger> getLoggers() {
        // The variant is made once, but createLoggers is called on every request.
        if (this.loggerConfigurationVariant == null) {
            this.loggerConfigurationVariant = createLoggerConfigurationVariant();
        }
        return this.loggerConfigurationVariant.createLoggers();
    }
}
