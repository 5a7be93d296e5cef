/*
 * Application delegate for the decimal calculator's free edition: it fills the dependency
 * container with theme, threading, preference, widget, subscription, help and billing bindings,
 * names the main activity, builds the engine module and trims the in-house cross-promotion list
 * before creation. Of the container hooks, only bindCoreServices calls its inherited version
 * first. Several interfaces are registered with registerAs, pointing them at another interface's
 * registration instead of at a concrete class.
 */
package app.decimal;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.calculator.droidphone.FreeCalculatorPlusMainActivity;
import com.zenrolio.calculator.droidphone.calculatorplusresources.R;
import com.zenrolio.foundation.advertising.inhouse.CrossPromoBannerApp;
import com.zenrolio.foundation.advertising.inhouse.InHouseAdProvider;

import app.ads.config.FreeApplicationDelegate;
import app.ads.views.DensityMetrics;
import app.ads.views.DrawableProvider;
import app.ads.views.ResourceDrawableLoader;
import app.calculator.PresenterFactory;
import app.calculator.layout.BindingModule;
import app.calculator4.CalculatorViewFactory;
import app.calculator4.DependencyBindings;
import app.calculator4.SelectableItemController;
import app.callback.NoOpStateListener;
import app.callback.StateListener;
import app.container.ManagedContainer;
import app.display2.KeepScreenOnPolicy;
import app.display2.KeepScreenOnSetting;
import app.feature.Gate;
import app.flags.FeatureToggle;
import app.help.HelpViewFactory;
import app.orientation.OrientationHandler;
import app.promotion.PromotionController;
import app.subscription.BannerProvider;
import app.subscription.SubscribeBannerProvider;
import app.subscription.SubscriptionPromotionSettings;
import app.subscription4.SessionState;
import app.subscription4.SubscriptionTimes;
import app.subscription4.SubscriptionTimesSource;
import app.theme2.BuiltInThemeCatalogs;
import app.theme2.CachedTheme;
import app.theme2.EmptyThemeListener;
import app.theme2.FirstFormatFinder;
import app.theme2.FormatFinder;
import app.theme2.ProStateSource;
import app.theme2.SimpleThemeStorage;
import app.theme2.ThemeCatalogProvider;
import app.theme2.ThemeCatalogSource;
import app.theme2.ThemeCatalogSourceImpl;
import app.theme2.ThemeFactory;
import app.theme2.ThemeStorage;
import app.theme2.ThemeSwitcher;
import app.whatsnew.WhatsNewDisplayer;
import app.whatsnew.WhatsNewShower;
import app.widget.StandardWidgetController;
import app.widget.WidgetTutorialLauncher;
import config.ConfigBinding;
import engine.EngineConfig;
import feature.AlwaysEnabledFeature;
import flags.FlagSource;
import flags.NoOpFlagSource;
import historypanel.AlwaysEnabledPolicy;
import historypanel.EnabledCheck;
import historypanel.HelpState;
import layout.Measurable;
import layout.ResourceLoader;
import layout.StringLookup;
import layout.StyleResolver;
import orientation.OrientationSource;
import registration.PlanIndex;
import resources.ResourceIdMap;
import theme.ThemeCatalog;
import theme.ThemeSettings;
import theme.ThemeSettingsImpl;
import theme.ThemeStore;
import toggle.FeatureSwitch;
import toggle.NoOpFeatureToggle;
import widget.WidgetController;
import widget.WidgetTutorial;

/**
 * Abstract, but every hook it overrides is final, so subclasses cannot change these bindings.
 */
public abstract class DecimalCalculatorApplication extends FreeApplicationDelegate {
    public DecimalCalculatorApplication() {
        super("com.example.calculator.decimal");
    }

    @Override
    public final void bindBillingServices(ManagedContainer managedContainer) {
        // SessionState is served by the subscription promotion settings class; this is the only
        // billing binding made here.
        managedContainer.beginRegistration(SessionState.class).registerConcrete(SubscriptionPromotionSettings.class);
    }

    @Override
    public final void bindCoreServices(ManagedContainer managedContainer) {
        // The inherited core registrations come first; the lines below add to the same container.
        super.bindCoreServices(managedContainer);
        // registerPairs receives the container and four classes in a fixed order; here
        // ThemeSettings is followed by ThemeSettingsImpl and PresenterFactory by BindingModule.
        PlanIndex.registerPairs(managedContainer, ThemeSettings.class, ThemeSettingsImpl.class, PresenterFactory.class, BindingModule.class);
        // An empty array, later assigned to CachedTheme.requiredImages, so no theme image is
        // listed as required.
        String[] noImages = new String[0];
        // ThemeSwitcher backs ThemeStore, and the next line registers ProStateSource as ThemeStore
        // instead of giving it its own class.
        managedContainer.beginRegistration(ThemeStore.class).registerConcrete(ThemeSwitcher.class);
        managedContainer.beginRegistration(ProStateSource.class).registerAs(ThemeStore.class);
        PlanIndex.registerPairs(managedContainer, ThemeCatalog.class, ThemeCatalogProvider.class, ThemeStorage.class, SimpleThemeStorage.class);
        PlanIndex.registerPairs(managedContainer, ThemeCatalogSource.class, BuiltInThemeCatalogs.class, ThemeCatalogSourceImpl.class, EmptyThemeListener.class);
        PlanIndex.registerPairs(managedContainer, FormatFinder.class, FirstFormatFinder.class, ResourceLoader.class, ThemeFactory.class);
        // SelectableItemController is the class bound for StyleResolver.
        managedContainer.beginRegistration(StyleResolver.class).registerConcrete(SelectableItemController.class);
        // A static field, so from this point the setting holds for every CachedTheme in the
        // process.
        CachedTheme.requiredImages = noImages;
        // ResourceDrawableLoader is bound for two interfaces, DrawableProvider here and
        // ResourceSource on the next line.
        managedContainer.beginRegistration(DrawableProvider.class).registerConcrete(ResourceDrawableLoader.class);
        managedContainer.beginRegistration(resource.ResourceSource.class).registerConcrete(ResourceDrawableLoader.class);
        managedContainer.beginRegistration(pricing.PriceInfoProvider.class).registerConcrete(layout.Placeholder.class);
        // ScreenFeatures is the concrete class for three interfaces: FeatureFlags,
        // AnalyticsService and RatingsManager.
        managedContainer.beginRegistration(app.services.FeatureFlags.class).registerConcrete(app.services.ScreenFeatures.class);
        managedContainer.beginRegistration(app.services.AnalyticsService.class).registerConcrete(app.services.ScreenFeatures.class);
        managedContainer.beginRegistration(app.services.RatingsManager.class).registerConcrete(app.services.ScreenFeatures.class);
        managedContainer.beginRegistration(app.settings2.AdBlacklist.class).registerConcrete(app.settings2.DeviceBlacklist.class);
        managedContainer.beginRegistration(app.calreto.IdleHandlerFactory.class).registerConcrete(app.platform.AndroidIdleHandlerFactory.class);
        // HandlerHolder backs app.threading.Scheduler; the next three lines register Handler,
        // PreferenceRepository and the scheduling package's Scheduler as that type.
        managedContainer.beginRegistration(app.threading.Scheduler.class).registerConcrete(app.threading.HandlerHolder.class);
        managedContainer.beginRegistration(app.handler.Handler.class).registerAs(app.threading.Scheduler.class);
        managedContainer.beginRegistration(preferences.PreferenceRepository.class).registerAs(app.threading.Scheduler.class);
        managedContainer.beginRegistration(scheduling.Scheduler.class).registerAs(app.threading.Scheduler.class);
        managedContainer.beginRegistration(tracking.EventLogger.class).registerConcrete(tracking.UsageEventLogger.class);
        managedContainer.beginRegistration(calculator.ReminderFormatter.class).registerConcrete(calculator.ReminderTextFormatter.class);
        // ProButtonsPreference is bound both for the pro-buttons setting and for the general
        // Preferences interface.
        managedContainer.beginRegistration(app.probuttons.ProButtonsSetting.class).registerConcrete(app.probuttons.ProButtonsPreference.class);
        managedContainer.beginRegistration(settings.Preferences.class).registerConcrete(app.probuttons.ProButtonsPreference.class);
        managedContainer.beginRegistration(appinfo.AppInfo.class).registerConcrete(appinfo.AndroidAppInfo.class);
        managedContainer.beginRegistration(services.CalculatorService.class).registerConcrete(services.ActivityCalculatorService.class);
        managedContainer.beginRegistration(app.calreto.IdleTaskQueue.class).registerConcrete(app.calreto.IdleAsyncTaskQueue.class);
        managedContainer.beginRegistration(app.calreto.TaskFactory.class).registerConcrete(app.platform.AndroidTaskFactory.class);
        // StringLookup gets one prebuilt ResourceIdMap over the generated R classes of two
        // resource packages, passed in this order.
        managedContainer.beginRegistration(StringLookup.class).registerInstance(new ResourceIdMap(R.class, com.zenrolio.calculator.droidphone.freecalculatorplusresources.R.class));
        managedContainer.beginRegistration(OrientationSource.class).registerConcrete(OrientationHandler.class);
        managedContainer.beginRegistration(HelpState.class).registerConcrete(HelpViewFactory.class);
        // DependencyBindings is created once here and registered as an instance, not as a class.
        managedContainer.beginRegistration(ConfigBinding.class).registerInstance(new DependencyBindings());
        // StateListener here, FeatureSwitch on the next line and FlagSource further down all
        // receive no-op implementations in this edition.
        managedContainer.beginRegistration(StateListener.class).registerConcrete(NoOpStateListener.class);
        managedContainer.beginRegistration(FeatureSwitch.class).registerConcrete(NoOpFeatureToggle.class);
        // SubscriptionTimes backs SubscriptionTimesSource, and StartTimeRecorder is then
        // registered as that source.
        managedContainer.beginRegistration(SubscriptionTimesSource.class).registerConcrete(SubscriptionTimes.class);
        // The paywall's callers stamp the subscription's start through it.
        managedContainer.beginRegistration(app.subscription4.StartTimeRecorder.class).registerAs(SubscriptionTimesSource.class);
        // EnabledCheck is followed by AlwaysEnabledPolicy, and KeepScreenOnPolicy by
        // KeepScreenOnSetting.
        PlanIndex.registerPairs(managedContainer, EnabledCheck.class, AlwaysEnabledPolicy.class, KeepScreenOnPolicy.class, KeepScreenOnSetting.class);
        managedContainer.beginRegistration(FlagSource.class).registerConcrete(NoOpFlagSource.class);
        // Measurable is followed by DensityMetrics, and CalculatorViewFactory is passed as both
        // the third and the fourth class.
        PlanIndex.registerPairs(managedContainer, Measurable.class, DensityMetrics.class, CalculatorViewFactory.class, CalculatorViewFactory.class);
    }

    @Override
    public final Class<? extends CalculatorMainActivity> getMainActivityClass() {
        // Returns the free-edition activity class as the main activity; the return type requires a
        // subclass of CalculatorMainActivity.
        return FreeCalculatorPlusMainActivity.class;
    }

    @Override
    public final void initializeFeatures() {
    }

    @Override
    public final void onPreCreate() {
        // Removes seven cross-promotion apps from the in-house ad provider before the application
        // is created.
        InHouseAdProvider.excludeApp(CrossPromoBannerApp.EGG_TIMER, CrossPromoBannerApp.STEAK_TIMER, CrossPromoBannerApp.FLASHLIGHT, CrossPromoBannerApp.TIMER, CrossPromoBannerApp.FRACTION, CrossPromoBannerApp.PDF_SCANNER, CrossPromoBannerApp.PERIOD_CALENDAR);
    }

    @Override
    public final void bindPurchaseServices(ManagedContainer managedContainer) {
        // PromotionController is the class bound for Gate.
        managedContainer.beginRegistration(Gate.class).registerConcrete(PromotionController.class);
    }

    @Override
    public final void bindRatingServices(ManagedContainer managedContainer) {
        // FeatureToggle is bound to AlwaysEnabledFeature.
        managedContainer.beginRegistration(FeatureToggle.class).registerConcrete(AlwaysEnabledFeature.class);
    }

    @Override
    public final void bindHistoryServices(ManagedContainer managedContainer) {
        // WidgetTutorialLauncher backs WidgetTutorial, and TutorialNavigator is then registered as
        // that tutorial type.
        managedContainer.beginRegistration(WidgetTutorial.class).registerConcrete(WidgetTutorialLauncher.class);
        // The settings screen's "add widget" row asks for it by its navigator name.
        managedContainer.beginRegistration(widgets.TutorialNavigator.class).registerAs(WidgetTutorial.class);
    }

    @Override
    public final void bindFeedbackServices(ManagedContainer managedContainer) {
        // StandardWidgetController backs WidgetController, and SubscriptionFlow is then registered
        // as that controller type.
        managedContainer.beginRegistration(WidgetController.class).registerConcrete(StandardWidgetController.class);
        // The widget tutorial asks for it by its flow name.
        managedContainer.beginRegistration(flow.SubscriptionFlow.class).registerAs(WidgetController.class);
    }

    @Override
    public final void registerServices(ManagedContainer managedContainer) {
        // SubscribeBannerProvider is the class bound for BannerProvider.
        managedContainer.beginRegistration(BannerProvider.class).registerConcrete(SubscribeBannerProvider.class);
    }

    @Override
    public final DecimalAppServices createEngine(EngineConfig engine) {
        // One engine config is passed both as the remote-config provider and as the source, which
        // compiles only because EngineConfig is assignable to both parameter types.
        return new DecimalAppServices(engine, engine);
    }

    @Override
    public final void bindEngineServices(ManagedContainer managedContainer) {
        // WhatsNewShower is the class bound for WhatsNewDisplayer.
        managedContainer.beginRegistration(WhatsNewDisplayer.class).registerConcrete(WhatsNewShower.class);
    }
}
