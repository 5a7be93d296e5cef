/*
 * Acts as the calculator's application object. onCreate builds an app-wide service module, and
 * attachActivity builds an activity container on top of it that becomes the shared container.
 * Subclasses supply the engine, the defaults and several registration groups through abstract
 * methods, and may override the bind methods that install plain defaults. Lifecycle callbacks
 * report AppOpen and AppExit analytics events read from the resolved settings; AppOpen is held
 * back until a container exists. A subscription observer asks the widget controller to redraw on
 * each entitlement change.
 */
package com.zenrolio.calculator.droidphone.application;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.d_2;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.multidex.MultiDex;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.calculator.model.theming.ThemeCatalogException;
import com.zenrolio.foundation.android.BaseActivity;
import com.zenrolio.foundation.android.ZenrolioApplication;
import com.zenrolio.foundation.android.ViewModelApplication;
import com.zenrolio.foundation.android.ViewModelModule;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;
import com.zenrolio.foundation.android.userinteraction.themes.ThemesActivity;

import analytics.Event;
import analytics.EventParam;
import analytics.UsageLogger;
import app.decimal.DecimalAppServices;
import app.calculator4.ConfigActionHandler;
import app.calculator4.DebugCategories;
import app.calculator4.DebugMenuItemHandler;
import callbacks.ActivityCreationListener;
import app.settings2.DisabledCheck;
import checks.EnabledCheck;
import app.settings4.CommentsCountSettings;
import app.calculator2.CalculatorConfig;
import consent2.ConsentManager;
import consent2.NoOpConsentManager;
import app.container.ManagedContainer;
import app.database.DatabaseModule;
import app.database.DefaultDatabaseModule;
import datetime.DateTimeFactory;
import settings.decimal.DecimalSetting;
import settings.decimal.DecimalSettingRepository;
import app.defaults.AppDefaults;
import dialogs.DialogDebugCategories;
import app.display2.KeepScreenOnPolicy;
import disposal.DisposerProvider;
import app.feedback.control.HapticFeedbackControl;
import app.feedback.control.HapticFeedbackPreferences;
import app.feedback.control.SoundFeedbackControl;
import app.feedback.control.SoundFeedbackPreference;
import engine.EngineConfig;
import errors.ErrorHandler;
import errors.ErrorHandlerBinding;
import feedback.FeedbackConfigProvider;
import app.feedback.FeedbackLifecycleListener;
import app.flags.DisabledFeatureToggle;
import app.flags.FeatureToggle;
import app.format.DecimalSeparatorSetting;
import functional.Consumer;
import functional.Disposer;
import app.feature.Gate;
import app.feature.NoOpGate;
import app.grandtotal.GrandTotalIndicatorSetting;
import number.format.ThousandsSeparatorSetting;
import helpers.CommonHelpers;
import layout.ProLayoutSetting;
import logging.LogFactory;
import app.calculator3.LocaleNumberFormat;
import app.calculator3.NumberCalculatorPreferences;
import app.calculator3.SettingsProvider;
import app.modules.ServiceRegistrationModule;
import app.modules.StartupTask;
import numbers.Decimal;
import app.platform2.PlatformSpecific;
import app.rating.RatingConfigProvider;
import app.session2.AppSessionStore;
import app.session2.CrashLoopDetector;
import app.settings3.SettingsActivity;
import app.observable.StringHelper;
import app.subscription4.NullPromptState;
import app.subscription4.NullSession;
import app.subscription4.PromptState;
import app.subscription4.SessionState;
import app.subscription4.StoreFactory;
import app.subscription4.SubscriptionStore;
import app.support.SupportActions;
import app.support.SupportBehavior;
import app.tax.TaxRateRepository;
import text.TextHelpers;
import theme.ThemeStore;
import userdata.FeedbackService;
import userdata.FeedbackServiceImpl;
import userdata.HistoryService;
import userdata.HistoryServiceImpl;
import viewmodel.ViewModelModuleKey;
import app.whatsnew.NoOpWhatsNewShower;
import app.whatsnew.WhatsNewDisplayer;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class CalculatorApplicationDelegateBase extends ViewModelApplication implements RatingConfigProvider, FeedbackConfigProvider {

    /**
     * Holds the app-scope Disposer given to DatabaseModule; it is created once, in the
     * constructor.
     */
    public final ContainerProvider containerProvider;
    /**
     * Set in onCreate; initializeForActivity builds every activity scope on top of it, so
     * attachActivity must not run before onCreate.
     */
    public DatabaseModule coordinator;
    /**
     * Replaced by a fresh ContainerProvider on each initializeForActivity call.
     */
    public ContainerProvider activityScope;

    /**
     * Set by attachActivity; until then AppOpen is deferred and AppExit is skipped.
     */
    public boolean activityAttached;
    /**
     * True when onStart came before any scope existed; attachActivity then sends the deferred
     * AppOpen once.
     */
    public boolean appOpenPending;
    /**
     * Registered only on the first initializeForActivity, with the feedback services of that first
     * scope.
     */
    public FeedbackLifecycleListener feedbackListener;
    public boolean isFeatureEnabled;
    /**
     * The most recently created activity, recorded by the callback registered in onCreate or by
     * initializeForActivity when it gets a non-null activity.
     */
    public Activity activity;

    public static final int INITIAL_VALUE = 0;

    static {
        LogFactory.getLog("CalculatorApplicationDelegateBase");
    }

    public CalculatorApplicationDelegateBase() {
        // Loads the AsyncTask class early
        try {
            Class.forName("android.os.AsyncTask");
        } catch (Throwable t) { }

        // Both crash filters are added in the constructor, before onCreate runs.
        this.exceptionHandler.handlers.add(new StopActivityCrashFilter());
        this.exceptionHandler.extraHandler = new ConfigActionHandler(1);
        this.exceptionHandler.handlers.add(new TileServiceCrashFilter());

        containerProvider = new ContainerProvider();
    }

    /**
     * One instance serves the application scope (containerProvider) and a new one each activity
     * scope (activityScope), each with its own Disposer.
     */
    public static final class ContainerProvider implements DisposerProvider, storage.DatabaseConnectionProvider, state.ApplicationState {
        public final Disposer container = new Disposer();

        @Override
        public final Disposer getContainer() {
            return container;
        }
    }

    @Override
    public final RatingConfig getRatingConfig() {
        // Resolves through the current container and, unlike getFeedbackConfig, does not call
        // attachActivity first.
        return ((SupportBehavior) container.resolve(SupportActions.class)).createRatingConfig(false);
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install logs and skips on a multidex-capable VM or a test context without
        // ApplicationInfo; otherwise it installs the secondary dex files of the APK.
        MultiDex.install(base);
    }

    @Override
    public final FeedbackConfig getFeedbackConfig() {
        // Builds the activity scope on demand with the last created activity, which may be null;
        // in that case the activity installer binds the application as Context.
        if (!activityAttached) {
            attachActivity(activity);
        }
        return ((SupportBehavior) container.resolve(SupportActions.class)).createFeedbackConfig();
    }

    public final void attachActivity(Activity activity) {
        initializeForActivity(activity);

        // Marked attached only after the scope is built, so the deferred AppOpen reads its
        // settings from the new container.
        activityAttached = true;

        if (appOpenPending) {
            // Cleared before tracking so the deferred event is sent at most once.
            appOpenPending = false;
            trackAppOpen();
        }
    }

    public abstract DecimalAppServices createEngine(EngineConfig engineConfig);

    public abstract AppDefaults createAppConfig();

    public Class<? extends CalculatorMainActivity> getMainActivityClass() {
        return null;
    }

    public Class<? extends SettingsActivity> getHelpActivityClass() {
        return SettingsActivity.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        PlatformSpecific platformSpecific = PlatformSpecific.getInstance();
        // counter caches the mode: a zero counter is filled from getMode once, and a value above 1
        // starts the preferences warm-up. For example, if getMode returns 2, counter becomes 2 and
        // the task runs; with 1 nothing is started.
        if (platformSpecific.counter == 0) {
            platformSpecific.counter = platformSpecific.getMode();
        }
        if (platformSpecific.counter > 1) {
            new PreferencesWarmupTask(this).execute(new Void[0]);
        }

        UsageLogger usageLogger = ZenrolioApplication.getErrorReporter();
        // The static flag keeps the CrashLoopDetector from being registered twice in one process.
        if (!AppSessionStore.initialized) {
            AppSessionStore.initialized = true;
            ZenrolioApplication.getInstance().registerActivityLifecycleCallbacks(new CrashLoopDetector(usageLogger));
        }

        // Creates the shared DateTimeFactory only when none is set, keeping any instance placed
        // earlier.
        if (DateTimeFactory.instance == null) {
            DateTimeFactory.instance = new DateTimeFactory();
        }

        // createAppConfig runs first and its result feeds createEngine; both happen before the app
        // module is assembled.
        DecimalAppServices engine = createEngine(createAppConfig());

        // The app module combines the app-scope disposer, a default database module, the engine
        // and AppServicesInstaller; each activity scope is later built from it.
        coordinator = new DatabaseModule(
            containerProvider,
            new DefaultDatabaseModule(),
            engine,
            new AppServicesInstaller(this));

        lifecycle.addObserver(
            new DefaultLifecycleObserver() {
                @Override
                public void onStart(LifecycleOwner owner) {
                    // Before any scope exists there is no container to read settings from, so
                    // AppOpen is only flagged here and sent later by attachActivity.
                    if (activityAttached) {
                        trackAppOpen();
                    } else {
                        appOpenPending = true;
                    }
                }

                @Override
                public void onResume(LifecycleOwner owner) {
                }

                @Override
                public void onPause(LifecycleOwner owner) {
                }

                @Override
                public void onStop(LifecycleOwner owner) {
                    // Without an activity scope there is no container to read, so no AppExit event
                    // is sent.
                    if (!activityAttached) {
                        return;
                    }
                    UsageLogger usageLogger = ZenrolioApplication.getErrorReporter();

                    // "1" when the saved display state is empty, "0" when it holds something, and
                    // "unknown" when no SettingsProvider resolves.
                    String displayCleared = "unknown";
                    SettingsProvider settingsProvider = container.resolve(SettingsProvider.class);
                    if (settingsProvider != null) {
                        NumberCalculatorPreferences.PreferencesRecord settings = settingsProvider.getSettings().record;
                        displayCleared = NumberCalculatorPreferences.createCalculatorState(
                            settings.displayLeft,
                            settings.displayOperation,
                            settings.displayRight).isEmpty() ? "1" : "0";
                    }
                    usageLogger.trackEvent(new Event("AppExit",
                        new EventParam[]{new EventParam<>(displayCleared, "displayCleared")}));
                }

                @Override
                public void onCreate(LifecycleOwner owner) {
                }

                @Override
                public void onDestroy(LifecycleOwner owner) {
                }
            }
        );

        // The placed widgets show the keypad to a Pro user and the cover to others, so they are
        // redrawn whenever a purchase or the billing setup changes what the user owns.
        subscription.SubscriptionService.getInstance().addObserver(androidx.lifecycle.ProcessLifecycleOwner.get(), new purchase.ISubscriptionListener() {
            // The widget controller is resolved from the current container on each state change
            // rather than captured once; the other listener callbacks do nothing.
            @Override
            public void updateSubscription(purchase.SubscriptionStateParcel state) {
                ((widgets.WidgetController) container.resolve(widget.WidgetController.class)).sendUpdate(CalculatorApplicationDelegateBase.this);
            }

            @Override
            public void handleEvent(purchase.SubscriptionEvent event) {
            }

            @Override
            public void restorePurchaseFinished() {
            }

            @Override
            public void restorePurchaseStarted() {
            }

            @Override
            public void updateProducts(java.util.List<purchase.ProductParcel> products) {
            }
        });

        // Records each created activity so that getFeedbackConfig can attach a scope to it later.
        registerActivityLifecycleCallbacks(new ActivityCreationListener() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                CalculatorApplicationDelegateBase.this.activity = activity;
            }
        });

        // Debug menu entries; the same handler classes take an integer argument, as
        // ConfigActionHandler(1) does for the exception handler in the constructor.
        DebugMenu.addItem(
            DialogDebugCategories.dialogsCategory,
            "Show ErrorDialog",
            null,
            new DebugMenuItemHandler(1));

        DebugMenu.addItem(
            DebugCategories.crashesCategory,
            "Emulate exception",
            null,
            new DebugMenuItemHandler(0));

        DebugMenu.addItem(
            DebugCategories.crashesCategory,
            "Emulate error NotFoundResource",
            null,
            new ConfigActionHandler(0));

        DebugMenu.addItem(
            DialogDebugCategories.dialogsCategory,
            "Show Rating dialog",
            null,
            new ConfigActionHandler(7));
    }

    public abstract void configureActivity(BaseActivity activity, d_2 startActivity);

    public Class<? extends ThemesActivity> getThemesActivityClass() {
        return ThemesActivity.class;
    }

    public final void initializeForActivity(Activity activity) {
        // A new scope on each call; the previous activityScope is replaced, not reused.
        activityScope = new ContainerProvider();

        action.Consumer activityServicesInstaller =
            new ActivityModulesInstaller(CalculatorApplicationDelegateBase.this, activity);

        // Combines the app module, the new activity scope and ActivityModulesInstaller; its
        // activator becomes the container that the rest of this class resolves from.
        StartupTask mainInstaller = new StartupTask(
            new ServiceRegistrationModule(
                coordinator,
                activityScope),
            activityServicesInstaller);


        // A null argument leaves the last recorded activity in place.
        if (activity != null) {
            this.activity = activity;
        }

        // From here on, container points at the new scope, so later resolve calls in trackAppOpen,
        // AppExit and widget updates read from it.
        container = mainInstaller.scope.activator;

        // Whatever resolves as LifecycleContext must be a ViewModelModule, or this cast throws.
        viewModelHolder = (ViewModelModule) container.resolve(app.lifecycle3.LifecycleContext.class);

        DecimalSeparatorSetting decimalSeparatorSetting = container.resolve(DecimalSeparatorSetting.class);
        ThousandsSeparatorSetting thousandsSeparatorSetting = container.resolve(ThousandsSeparatorSetting.class);

        // initializeFeatures runs after the scope exists and before the number format is built.
        initializeFeatures();

        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // Spanish with no country or one of the listed countries is formatted as US English, and
        // Portuguese in the listed countries uses Portugal's format. For example, es_MX becomes
        // en_US, es_ES stays, pt_BR stays, and pt_AO becomes pt_PT.
        if (language.equalsIgnoreCase("es")) {
            if (StringHelper.isEmpty(country) ||
                country.toLowerCase().matches("cu|do|gt|hn|mx|ni|pa|pe|pr|sv|us|za")) {
                locale = new Locale("en", "us");
            }
        } else if (language.equalsIgnoreCase("pt") &&
            country.toLowerCase().matches("ao|cv|gw|mo|mz|st|tl")) {
            locale = new Locale("pt", "pt");
        }

        DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
        // Forces the digits 0 to 9 whatever digits the locale itself uses.
        symbols.setZeroDigit('0');
        // The formatter is stored statically and rebuilt at every attach, so it follows the
        // default locale and separator settings current at that time.
        CalculatorConfig.calculator = new LocaleNumberFormat(locale, symbols, decimalSeparatorSetting, thousandsSeparatorSetting, false);

        // Only the first attach creates and registers the listener; later scopes leave the first
        // scope's feedback services in it.
        if (feedbackListener == null) {
            feedbackListener = new FeedbackLifecycleListener(
                container.resolve(HapticFeedbackPreferences.class),
                container.resolve(HapticFeedbackControl.class),
                container.resolve(SoundFeedbackPreference.class),
                container.resolve(SoundFeedbackControl.class));
            registerActivityLifecycleCallbacks(feedbackListener);
        }
    }

    public abstract void bindCoreServices(ManagedContainer container);

    public abstract void initializeFeatures();

    /**
     * Overridable defaults: AppServicesInstaller calls bindDisplayServices,
     * bindNotificationServices and bindThemeServices for the app scope, and
     * ActivityModulesInstaller calls the other bind methods for each activity scope.
     */
    public void bindDisplayServices(ManagedContainer container) {
        container.beginRegistration(PromptState.class).registerConcrete(NullPromptState.class);
    }

    public void bindBillingServices(ManagedContainer container) {
        container.beginRegistration(SessionState.class).registerConcrete(NullSession.class);
    }

    public abstract void registerAppServices(ManagedContainer container);

    public void bindPurchaseServices(ManagedContainer container) {
        container.beginRegistration(Gate.class).registerConcrete(NoOpGate.class);
    }

    public void bindFeedbackServices(ManagedContainer container) {
        container.beginRegistration(FeedbackService.class).registerConcrete(FeedbackServiceImpl.class);
    }

    public void bindRatingServices(ManagedContainer container) {
        container.beginRegistration(FeatureToggle.class).registerConcrete(DisabledFeatureToggle.class);
    }

    public void bindHistoryServices(ManagedContainer container) {
        container.beginRegistration(HistoryService.class).registerConcrete(HistoryServiceImpl.class);
    }

    /**
     * Reads each setting from the current container, falling back to "unknown" or false when a
     * service does not resolve, and sends everything as one AppOpen event.
     */
    public final void trackAppOpen() {
        UsageLogger usageLogger = ZenrolioApplication.getErrorReporter();

        HapticFeedbackPreferences preferences = container.resolve(HapticFeedbackPreferences.class);
        // A missing preference counts as off.
        Boolean vibration = preferences != null && preferences.isVibrationOn();

        Boolean sound = false;
        SoundFeedbackPreference soundPreference = container.resolve(SoundFeedbackPreference.class);
        if (soundPreference != null) {
            sound = soundPreference.isSoundOn();
        }

        Boolean keepScreenOn = false;
        KeepScreenOnPolicy keepScreenOnPolicy = container.resolve(KeepScreenOnPolicy.class);
        if (keepScreenOnPolicy != null) {
            keepScreenOn = keepScreenOnPolicy.isKeepScreenOn();
        }

        String decimalSetting = "unknown";
        DecimalSettingRepository decimalSettingRepository = container.resolve(DecimalSettingRepository.class);
        if (decimalSettingRepository != null) {
            DecimalSetting setting = decimalSettingRepository.getDecimal();
            if (setting != null) {
                // -1 is reported as "auto"; any other count is sent as text, so 2 gives "2".
                decimalSetting = setting.value == -1
                    ? "auto" : String.valueOf(setting.value);
            }
        }

        String theme = "unknown";

        ThemeStore themeStore = container.resolve(ThemeStore.class);

        try {
            // A ThemeCatalogException leaves the theme as "unknown".
            theme = themeStore.getCurrentTheme().getName();
        } catch (ThemeCatalogException ignored) {
        }

        String decimalSeparator = "unknown";
        DecimalSeparatorSetting decimalSeparatorSetting = container.resolve(DecimalSeparatorSetting.class);
        if (decimalSeparatorSetting != null) {
            // "default" when no custom separator is chosen; otherwise the separator's description
            // in lower case.
            decimalSeparator = !decimalSeparatorSetting.hasSeparator() ? "default" :
                TextHelpers.describeSeparator(decimalSeparatorSetting.getSeparator()).toLowerCase();
        }

        String thousandsSeparator = "unknown";
        ThousandsSeparatorSetting thousandsSeparatorSetting = container.resolve(ThousandsSeparatorSetting.class);
        if (thousandsSeparatorSetting != null) {
            thousandsSeparator = !thousandsSeparatorSetting.isThousandsSeparatorEnabled() ? "default" :
                TextHelpers.describeSeparator(thousandsSeparatorSetting.getSeparatorIndex()).toLowerCase();
        }

        Boolean isPro = false;
        SupportActions supportActions = container.resolve(SupportActions.class);
        if (supportActions != null) {
            isPro = supportActions.isPro();
        }

        Boolean isProLayout = false;
        ProLayoutSetting proLayoutSetting = container.resolve(ProLayoutSetting.class);
        if (proLayoutSetting != null) {
            isProLayout = proLayoutSetting.isProLayout();
        }

        String grandTotalSettings = "unknown";
        GrandTotalIndicatorSetting grandTotalIndicatorSetting = container.resolve(GrandTotalIndicatorSetting.class);
        if (grandTotalIndicatorSetting != null) {
            grandTotalSettings = grandTotalIndicatorSetting.getGrandTotalIndicator().name().toLowerCase();
        }

        Boolean isTaxRateSet = false;
        TaxRateRepository taxRateRepository = container.resolve(TaxRateRepository.class);
        if (taxRateRepository != null) {
            // Any nonzero rate, positive or negative, counts as set.
            isTaxRateSet = taxRateRepository.getTaxRate().value.signum() != 0;
        }

        String commentsCount = "unknown";
        CommentsCountSettings commentsCountSettings = container.resolve(CommentsCountSettings.class);
        if (commentsCountSettings != null) {
            int count = commentsCountSettings.getCommentsCount();
            // Bucketed as 0 to "0", 1 to 3 to "1-3", and 4 or more to "3+"; for example, 5 gives
            // "3+". A negative count would also land in "1-3".
            commentsCount = count == 0 ? "0" : count <= 3 ? "1-3" : "3+";
        }

        String installSource = null;
        try {
            // From API level 30 the install source comes from getInstallSourceInfo, since
            // getInstallerPackageName is deprecated there; any exception leaves null, which is
            // reported as "unknown".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                installSource = getPackageManager().getInstallSourceInfo(getPackageName()).getInstallingPackageName();
            } else {
                installSource = getPackageManager().getInstallerPackageName(getPackageName());
            }
        } catch (Exception ignored) {
        }

        if (installSource == null) {
            installSource = "unknown";
        }

        String brand = Build.BRAND;
        String device = Build.DEVICE;

        usageLogger.trackEvent(
            new Event(
                "AppOpen",
                new EventParam[]{
                    new EventParam<>(vibration, "isVibrationOn"),
                    new EventParam<>(sound, "isSoundOn"),
                    new EventParam<>(keepScreenOn, "isKeepScreenOn"),
                    new EventParam<>(decimalSetting, "Decimal"),
                    new EventParam<>(theme, "Theme"),
                    new EventParam<>(decimalSeparator, "decimalSeparator"),
                    new EventParam<>(thousandsSeparator, "thousandsSeparator"),
                    new EventParam<>(isPro, "isPro"),
                    new EventParam<>(isProLayout, "isProLayout"),
                    new EventParam<>(grandTotalSettings, "grandTotalIndicator"),
                    new EventParam<>(isTaxRateSet, "isTaxRateSet"),
                    new EventParam<>(commentsCount, "comments"),
                    new EventParam<>(installSource, "installingPackageName"),
                    new EventParam<>(brand, "brand"),
                    new EventParam<>(device, "device")}));
    }

    public void bindNotificationServices(ManagedContainer container) {
        container.beginRegistration(ErrorHandlerBinding.class).registerConcrete(ErrorHandler.class);
    }

    public void bindSoundServices(ManagedContainer container) {
        container.beginRegistration(ConsentManager.class).registerConcrete(NoOpConsentManager.class);
    }

    public void bindThemeServices(ManagedContainer container) {
        container.beginRegistration(EnabledCheck.class).registerConcrete(DisabledCheck.class);
    }

    public void bindEngineServices(ManagedContainer container) {
        container.beginRegistration(WhatsNewDisplayer.class).registerConcrete(NoOpWhatsNewShower.class);
    }

    public void bindVibrationServices(ManagedContainer container) {
        container
            .beginRegistration(SubscriptionStore.class)
            .registerResolver(new StoreFactory());
    }
}
