package com.zenrolio.calculator.droidphone;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.ViewModelActivity;
import com.zenrolio.foundation.android.ZenrolioApplication;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;

import java.util.ArrayList;

import analytics.UsageLogger;
import app.ads.views.ViewNodeBase;
import app.ads2.AppComponent;
import app.calc.entry.DecimalEntryView;
import app.calculator.PresenterFactory;
import app.calculator4.ActivityCallback;
import app.calculator4.CalculatorViewFactory;
import app.calculator4.DeferredInvoke;
import app.calculator4.FreeToPaidCheckTask;
import app.calculator4.MainActivityController;
import app.calculator4.PackageVariant;
import app.calculator4.ShowBannerAction;
import app.container.ManagedContainer;
import app.display2.KeepScreenOnPolicy;
import app.navigation.NavigationController;
import app.parts2.FlagSource;
import app.platform2.PlatformSpecific;
import app.presenter.Presenter;
import app.subscription4.PromptState;
import app.subscription4.SubscriptionStore;
import app.support.SupportActions;
import calculator.CalculatorView;
import concurrency.Action;
import consent2.ConsentManager;
import keypad.KeyListener;
import log.LogLevel;
import log.Logger;
import log.LoggerFactory;

/**
 * The calculator screen: builds the keypad and display parts into its content, holds the drawer
 * and the banner, hands hardware keys to the keypad, keeps the screen on when the setting asks for
 * it, shows the subscription promotion when the screen is free for it, and applies what the
 * themes, settings, rating, congratulations and paywall screens report back.
 */
public abstract class CalculatorMainActivity extends ViewModelActivity<DecimalEntryView, CalculatorView>
        implements AppComponent, NavigationController, app.feedback.FeedbackEnabledActivity, historypanel.HelpLaunchState {
    public static final Logger logger = LoggerFactory.create("CalculatorMainActivity", LogLevel.Info);

    public static final int REQUEST_THEMES = 3414;
    public static final int REQUEST_SETTINGS = 3416;
    public static final int REQUEST_RATING = 3669;
    public static final int REQUEST_CONGRATULATIONS = 4899;
    public static final int REQUEST_PAYWALL = 5928;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /** DeferredInvoke tasks posted by invokeDelayed that have not run yet. */
    public final ArrayList<Runnable> pendingCallbacks = new ArrayList<>();

    public MainActivityController screenHost;
    public Presenter screenModule;
    public CrossPromotionDrawerLayout drawerLayout;
    public ViewGroup contentContainer;
    public ViewGroup adsContainer;
    public UsageLogger eventTracker;
    public ActivityResultLauncher<Intent> launcher;
    public KeyListener keyListener;
    public KeepScreenOnPolicy keepScreenOnPolicy;
    public SubscriptionStore subscriptionStore;
    public ConsentManager consentManager;
    public BannerSlot adController;
    public PromotionState promotionManager;
    public PromotionState promotionController;
    public ActivityAction paidRedirectCheck;

    public boolean resumed;
    public boolean isSettingsOpen;
    public boolean isThemeOpen;
    public boolean isBannerPending;
    /** True while the first-run help covers the screen; the help's end clears it. */
    public boolean adLoaded;
    /** True until the consent manager has answered; a restart after the help waits for it. */
    public boolean pendingRestart = true;

    public CalculatorMainActivity() {
        super(logger);
    }

    /**
     * Runs on this screen once the first-run help is gone: offers the paid app when it is
     * installed.
     */
    public static final class ActivityAction extends app.actions.Action {
        public final CalculatorMainActivity activity;

        public ActivityAction(CalculatorMainActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void Invoke() {
            activity.checkFreeToPaid();
            // The promotion that the help held back may show now.
            activity.showPromotion();
        }
    }

    /** The banner slot under the calculator. */
    public final class BannerSlot {
        public final void hide() {
            if (adsContainer != null) {
                adsContainer.setVisibility(View.GONE);
            }
        }

        public final void refresh() {
            updateBanner();
        }
    }

    /** Whether the subscription promotion applies to this user, and whether one shows now. */
    public final class PromotionState {
        public final boolean isPromotionEnabled() {
            SupportActions supportActions = resolveService(SupportActions.class);
            return supportActions != null && supportActions.isSubscriptionEnabled() && !supportActions.isPro();
        }

        /** The subscription prompt stays visible until the user dismisses it. */
        public final boolean isPromotionVisible() {
            PromptState promptState = resolveService(PromptState.class);
            return isPromotionEnabled() && (promptState == null || !promptState.isDismissed());
        }
    }

    @SuppressWarnings("unchecked")
    public final <T> T resolveService(Class<T> cls) {
        return (T) ZenrolioApplication.getInstance().container.resolve(cls);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each screen gets a fresh activity scope in the application's container.
        ((CalculatorApplicationDelegateBase) application).attachActivity(this);
        eventTracker = PlatformSpecific.getInstance().getLogger();
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
        if (savedInstanceState != null) {
            isSettingsOpen = savedInstanceState.getBoolean("state.settings_open", false);
            isThemeOpen = savedInstanceState.getBoolean("state.theme_open", false);
        }

        setContentView(R.layout.activity_calculator_main);
        drawerLayout = findViewById(R.id.drawer_layout);
        contentContainer = findViewById(R.id.calculator_content);
        adsContainer = findViewById(R.id.ads_container);

        screenHost = new MainActivityController(this, this, this);
        screenHost.drawerLayout = drawerLayout;
        screenHost.contentContainer = contentContainer;
        screenHost.viewNodeBase = new ViewNodeBase(contentContainer);
        // The screen's ground in the theme's colour, as the drawer layout's banner draws it (BaseDrawer.addBanner).
        contentContainer.setBackgroundColor(getSettings().getColorValue(app.theme2.ColorKeys.appBackground));
        buildScreen();
        buildDrawer();
        // The first session opens on the tap-through help; promotions wait until it is gone.
        historypanel.HelpState help = resolveService(historypanel.HelpState.class);
        if (help != null && help.shouldShow()) {
            adLoaded = true;
            addContentView(help.createHelp(this, new app.calculator4.DispatchingCallback(0, this, help)), new ViewGroup.LayoutParams(-1, -1));
        } else if (savedInstanceState == null) {
            // Without the help, the paid app's offer is checked at start (the help's end checks it otherwise).
            checkFreeToPaid();
        }

        adController = new BannerSlot();
        promotionManager = new PromotionState();
        promotionController = promotionManager;
        paidRedirectCheck = new ActivityAction(this);
        initSubscriptionPrompt();
        // The widget's Pro cover opens this screen with its action: it offers the subscription.
        if (savedInstanceState == null && "action.start_subscription".equals(getIntent().getAction())) {
            subscriptionStore.matches(this, "widget");
        }
        attachBanner();

        consentManager = resolveService(ConsentManager.class);
        if (consentManager != null) {
            consentManager.requestConsentInfo(new ActivityCallback(this, consentManager));
            // The ads start once consent is settled (at once where none is needed).
            consentManager.ensureConsent(new androidx.fragment.app.r_2(this, 0));
        }
        // A device marked unsupported (CrashLoopDetector), or drawables missing from the parts just
        // built (ThemedDrawableFactory), gets the error dialog, which closes the screen.
        callback.EventHandler errorDialog = resolveService(callback.EventHandler.class);
        java.util.List<?> missing = app.platform.SharedList.items;
        if (app.session2.AppSessionStore.preferences.getBoolean("device_not_supported", false)) {
            errorDialog.track(this, app.analytics.AnalyticsEvents.deviceNotSupportedDialogCancel,
                    app.analytics.AnalyticsEvents.deviceNotSupportedDialogContactSupport, null, null);
        } else if (!missing.isEmpty()) {
            errorDialog.track(this, app.analytics.AnalyticsEvents.resourceNotFoundDialogCancel,
                    app.analytics.AnalyticsEvents.resourceNotFoundDialogContactSupport, null, android.text.TextUtils.join(", ", missing));
        }
    }

    /**
     * With ads on, the ad configuration's banner layout (AdProvider): its ad view, with the in-house
     * banner over it, fills the banner slot; this screen keeps its own drawer, so the layout's
     * drawer, bar and full-screen edges stay out.
     */
    public final void attachBanner() {
        SupportActions supportActions = resolveService(SupportActions.class);
        if (supportActions == null || !supportActions.isAdsEnabled()) {
            return;
        }
        drawer.BaseDrawer banner = resolveService(drawer.BaseDrawer.class);
        screenHost.bannerView = banner;
        if (banner instanceof app.ads.views.BaseDrawerAdLayout && adsContainer != null) {
            app.ads.views.BaseDrawerAdLayout layout = (app.ads.views.BaseDrawerAdLayout) banner;
            View adView = layout.getAdView2();
            layout.adContainer.removeAllViews();
            adsContainer.addView(adView);
            layout.attachBanner((android.widget.FrameLayout) adsContainer);
        }
    }

    /**
     * Registers the calculator parts of the current orientation in a screen container; the part
     * set is the one PresenterFactory (BindingModule) lists for portrait or landscape.
     */
    public void buildScreen() {
        ManagedContainer screen = ZenrolioApplication.getInstance().container.createChild("CalculatorMainActivity");
        // The screen's parts reach this activity as the app component (dialogs, indicators).
        screen.beginRegistration(AppComponent.class).registerInstance(this);
        screen.beginRegistration(historypanel.HelpLaunchState.class).registerInstance(this);
        FlagSource landscape = this::test;
        // The binding engine (wiring.ModuleBuilder) turns the module's part bindings into the views
        // of viewNodeBase.
        screenModule = ZenrolioApplication.getInstance().container.get(PresenterFactory.class).createPresenter(landscape, screen);
        screenHost.partContainer = wiring.LookupFactory.build((wiring.ModuleBuilder) screenModule, screenHost.viewNodeBase, screen, landscape);
        screenHost.viewModelFactory = screen.activator;
        // The presenter that the display's indicator dialogs refresh (DispatchingCallback).
        wiring.LookupFactory scope = (wiring.LookupFactory) screenHost.partContainer;
        java.util.HashMap<Class<?>, sources.PartState> partStates = new java.util.HashMap<>();
        for (java.util.Map.Entry<Class<?>, app.parts2.LayoutPart> part : scope.parts.entrySet()) {
            partStates.put(part.getKey(), new sources.PartState(part.getValue()));
        }
        screenHost.adPresenter = new app.calculator.CalculatorPresenter((calculator.CalculatorView) screen.activator.resolve(calculator.CalculatorView.class),
                new app.parts2.BindingPartLocator(scope.partSession, new collections.MapRegistry<>(partStates), new ArrayList<>(), screen.activator),
                new app.view.ViewSlot(), (layout.RenderFactory) screen.activator.resolve(layout.RenderFactory.class));
        // The parts just attached repaint from the calculator's current state.
        ((calculator.CalculatorView) screen.activator.resolve(calculator.CalculatorView.class)).animateIn();
        keyListener = (KeyListener) screen.activator.resolve(KeyListener.class);
    }

    /**
     * The start drawer (the menu button opens it): the pro-mode switch, themes, settings, the paid
     * app, privacy options and the cross-promoted apps; the header, subscribe and debug items wire
     * themselves.
     */
    public void buildDrawer() {
        getLayoutInflater().inflate(R.layout.drawer_menu, drawerLayout, true);
        CalculatorDrawerSwitchItem proMode = findViewById(R.id.drawer_pro_mode);
        // The switch follows the setting: a rebuilt screen must not restore (and so toggle) an old state.
        proMode.getToggle().setSaveEnabled(false);
        proMode.setChecked(resolveService(app.probuttons.ProButtonsSetting.class).isActive());
        proMode.setOnClickListener(new app.calculator4.MenuClickListener(this, 2));
        findViewById(R.id.drawer_themes).setOnClickListener(new app.calculator4.ThemeClickListener(this, 0));
        findViewById(R.id.drawer_settings).setOnClickListener(new app.calculator4.MenuClickListener(this, 0));
        // The help item shows the help pages over the calculator, so the drawer makes way.
        View.OnClickListener showHelp = new app.calculator4.DispatchClickListener(screenHost.viewModelFactory.resolve(historypanel.HelpTrigger.class), 0);
        findViewById(R.id.drawer_help).setOnClickListener(view -> {
            drawerLayout.closeDrawers();
            showHelp.onClick(view);
        });
        findViewById(R.id.drawer_paid_app).setOnClickListener(new app.calculator4.MenuClickListener(this, 1));
        findViewById(R.id.drawer_privacy_options).setOnClickListener(new app.calculator4.ActionClickListener(resolveService(ConsentManager.class), 0));
        ManagedContainer.ContainerActivator screen = screenHost.viewModelFactory;
        bindPromotion(R.id.drawer_sudoku, (historypanel.TogglePanel) screen.resolve(historypanel.ShowablePanel.class));
        bindPromotion(R.id.drawer_block_puzzle, (historypanel.TogglePanel) screen.resolve(historypanel.PromotionPanel.class));
        updateDrawer();
        drawerLayout.addDrawerListener(new androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                updateDrawer();
            }
        });
    }

    /** What the purchase and the consent answer may change since: the switch, privacy options. */
    public final void updateDrawer() {
        SupportActions supportActions = resolveService(SupportActions.class);
        // A free user's tap offers the paywall and the switch stays off.
        ((CalculatorDrawerSwitchItem) findViewById(R.id.drawer_pro_mode)).setAllowSwitch(supportActions != null && supportActions.isPro());
        ConsentManager consent = resolveService(ConsentManager.class);
        findViewById(R.id.drawer_privacy_options).setVisibility(consent != null && consent.isPrivacyOptionsRequired() ? View.VISIBLE : View.GONE);
    }

    /** A cross-promotion item: shown while remote config enables it; a tap launches or installs the app. */
    private void bindPromotion(int id, historypanel.TogglePanel promotion) {
        View item = findViewById(id);
        item.setVisibility(promotion.isEnabled() ? View.VISIBLE : View.GONE);
        item.setOnClickListener(view -> promotion.show());
    }

    public void initSubscriptionPrompt() {
        subscriptionStore = resolveService(SubscriptionStore.class);
    }

    public String getScreenName() {
        return "onboarding";
    }

    /**
     * A promotion may show only on the resumed calculator with no other screen, drawer or help
     * over it.
     */
    public boolean isReadyToShowPromo() {
        return resumed && !isFinishing() && !isSettingsOpen && !isThemeOpen && !adLoaded
                && (drawerLayout == null || !drawerLayout.isDrawerOpen(android.view.Gravity.START));
    }

    /**
     * Offers the subscription (paywall) for this screen's placement when it is due: once, while the
     * promotion has not been displayed (SessionState, "subscription_promotion_displayed"). With no
     * paywall due, the automatic rating prompt, whose policy decides whether it shows now.
     */
    public void showPromotion() {
        app.subscription4.SessionState promotionSession = resolveService(app.subscription4.SessionState.class);
        if (isReadyToShowPromo()) {
            if (subscriptionStore != null && promotionSession.isActive() && subscriptionStore.matches(this, getScreenName())) {
                promotionSession.reset();
            } else {
                // This screen's scope: its SupportActions starts the prompt from this activity.
                screenHost.viewModelFactory.resolve(SupportActions.class).showRatingDialog();
            }
        }
    }

    /** Runs the action after the delay, unless this screen's calculator has been rebuilt. */
    public final void invokeDelayed(final Action action, int delayMillis) {
        DeferredInvoke task = new DeferredInvoke(this, screenHost, new actions.Action() {
            @Override
            public void Invoke() {
                action.Invoke();
            }
        });
        pendingCallbacks.add(task);
        handler.postDelayed(task, delayMillis);
    }

    @Override
    public void onAfterResume() {
        resumed = true;
        resolveService(com.zenrolio.foundation.advertising.IAdHost.class).resumeAds();
        applyKeepScreenOn();
        updateBanner();
        showPromotion();
    }

    @Override
    public void onPrePause() {
        resumed = false;
        resolveService(com.zenrolio.foundation.advertising.IAdHost.class).pauseAds();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("state.settings_open", isSettingsOpen);
        outState.putBoolean("state.theme_open", isThemeOpen);
    }

    @Override
    public void onDestroy() {
        for (Runnable task : pendingCallbacks) {
            handler.removeCallbacks(task);
        }
        pendingCallbacks.clear();
        super.onDestroy();
    }

    /** Read again each time: the settings screen may have changed it. */
    public final void applyKeepScreenOn() {
        keepScreenOnPolicy = resolveService(KeepScreenOnPolicy.class);
        if (keepScreenOnPolicy != null && keepScreenOnPolicy.isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /** The help panel is turned with the screen in landscape; none shows while this screen goes away or restarts. */
    @Override
    public final Mode getMode() {
        return isFinishing() || isChangingConfigurations() ? Mode.ShouldActivityBeRestarted : test() ? Mode.ShouldHelpAccessoryBeRotated : Mode.Normal;
    }

    @Override
    public final void onHelpClosed() {
        resolveService(historypanel.HelpState.class).markShown();
    }

    /** Hardware keys: digits, + - * / % =, Enter, Backspace, Esc and c go to the keypad. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        char key;
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                key = '\n';
                break;
            case KeyEvent.KEYCODE_DEL:
                key = '\b';
                break;
            case KeyEvent.KEYCODE_ESCAPE:
                key = '\u001b';
                break;
            default:
                key = (char) event.getUnicodeChar();
                break;
        }
        if (keyListener != null && key != 0 && keyListener.onKey(key)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_THEMES:
                isThemeOpen = false;
                // A new theme redraws every part.
                if (resultCode == Activity.RESULT_OK) {
                    refreshCalculatorLayout();
                }
                break;
            case REQUEST_SETTINGS:
                isSettingsOpen = false;
                applyKeepScreenOn();
                // Number format, pro or memory buttons, grand total, tax or a purchase change what
                // the parts show.
                if (data != null && anyExtra(data, "EXTRA_PRECISION_CHANGED", "EXTRA_DECIMAL_SEPARATOR_CHANGED",
                        "EXTRA_THOUSANDS_SEPARATOR_CHANGED", "EXTRA_MEMORY_BUTTONS_CHANGED", "EXTRA_PRO_BUTTONS_CHANGED",
                        "EXTRA_GRAND_TOTAL_INDICATOR_CHANGED", "EXTRA_TAX_RATE_CHANGED", "EXTRA_APP_PURCHASED")) {
                    refreshCalculatorLayout();
                }
                break;
            case REQUEST_RATING:
                showPromotion();
                break;
            case REQUEST_CONGRATULATIONS:
                refreshCalculatorLayout();
                break;
            case REQUEST_PAYWALL:
                // The paywall always answers RESULT_OK; a purchase leads on to the congratulations
                // screen.
                if (data != null && subscriptionStore != null && data.getBooleanExtra(
                        "com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED", false)) {
                    subscriptionStore.accept(this);
                }
                updateBanner();
                break;
            default:
                break;
        }
    }

    public static boolean anyExtra(Intent data, String... names) {
        for (String name : names) {
            if (data.getBooleanExtra(name, false)) {
                return true;
            }
        }
        return false;
    }

    /** Builds the calculator again, e.g. after the pro layout or the theme changed. */
    public void refreshCalculatorLayout() {
        overridePendingTransition(0, 0);
        recreate();
    }

    /** Status bar in the colour of the calculator's background once the help is gone. */
    public final void updateStatusBarStyle() {
        Drawable background = contentContainer == null ? null : contentContainer.getBackground();
        if (background instanceof ColorDrawable) {
            getWindow().setStatusBarColor(((ColorDrawable) background).getColor());
        }
    }

    /** Shows or hides the banner slot as ads are on or off, and shows a pending banner. */
    public final void updateBanner() {
        SupportActions supportActions = resolveService(SupportActions.class);
        boolean adsEnabled = supportActions != null && supportActions.isAdsEnabled();
        if (adsContainer != null) {
            adsContainer.setVisibility(adsEnabled ? View.VISIBLE : View.GONE);
        }
        if (adsEnabled) {
            refreshAds();
        }
        // App-open ads follow the same switch: on for a free user, off once ads are bought away.
        adcontrol.AppOpenProvider appOpen = resolveService(adcontrol.AppOpenProvider.class);
        if (appOpen instanceof adscontrol.AdsController) {
            if (adsEnabled) {
                ((adscontrol.AdsController) appOpen).start();
            } else {
                ((adscontrol.AdsController) appOpen).stop();
            }
        }
    }

    public final void refreshAds() {
        if (isBannerPending && screenHost != null && screenHost.hasAdView()) {
            isBannerPending = false;
            new ShowBannerAction(screenHost).Invoke();
        }
    }

    /** Offers to open the paid app, once, when it is installed next to this one. */
    public final void checkFreeToPaid() {
        preferences.SettingsStore settings = resolveService(preferences.SettingsStore.class);
        PackageVariant variant = resolveService(PackageVariant.class);
        if (settings == null || variant == null || settings.getBoolean("PaidRedirectShown", false)) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        new FreeToPaidCheckTask(this, dialog, variant, settings).execute();
    }

    public final ViewGroup getContentContainer() {
        return contentContainer;
    }

    public final void closeScreen() {
        finish();
    }

    /** Runs a screen action unless the screen is going away. */
    @Override
    public final void execute(app.actions.Action action) {
        if (!isFinishing()) {
            action.Invoke();
        }
    }

    @Override
    public final CalculatorViewFactory getSettings() {
        return screenHost.mainViewModel;
    }

    @Override
    public final CalculatorMainActivity getMainConfiguration() {
        return this;
    }

    /** True in landscape, where the calculator uses its landscape part set. */
    @Override
    public final boolean test() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(android.view.Gravity.START)) {
            drawerLayout.closeDrawers();
            return;
        }
        // An open history panel closes as a back click.
        for (Object panel : ((app.parts2.ScreenPartContainer) screenHost.viewModelFactory.resolve(app.parts2.PartContainer.class)).shown.values()) {
            if (panel instanceof app.history.HistoryPresenter) {
                ((app.history.HistoryPresenter) panel).dismissWith(app.parts2.ClickType.BACK_CLICK);
                return;
            }
        }
        super.onBackPressed();
    }
}
