/*
 * Holds the main activity's shared services and view state, and serves as the part locator for its
 * layout. The constructor resolves every service from the application container, so the
 * application instance must already exist and hold them. The view-related fields start null and
 * are assigned elsewhere. locate and hasAdView check them before use.
 */
package app.calculator4;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.ads.AdUnit;
import app.ads.views.DrawableProvider;
import app.ads.views.ThemedDrawableFactory;
import app.ads.views.ViewNodeBase;
import app.ads2.AppComponent;
import app.calculator.CalculatorPresenter;
import app.container.ManagedContainer;
import app.data.DataSource;
import app.diagnostics.LibraryLoader;
import app.diagnostics.LogLevel;
import app.diagnostics.Logger;
import app.navigation.NavigationController;
import app.parts2.BindingPartLocator;
import app.parts2.BooleanFlag;
import app.parts2.LayoutPart;
import app.parts2.PartLocator;
import app.services.AnalyticsService;
import app.services.FeatureFlags;
import app.services.RatingsManager;
import app.settings.SettingsStore;
import app.settings2.AdBlacklist;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.ZenrolioApplication;
import com.zenrolio.foundation.android.ViewModelApplication;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;
import drawer.BaseDrawer;
import historypanel.StartupHelper;
import layout.StringLookup;
import layout.StyleResolver;
import app.support.SupportActions;

public final class MainActivityController implements PartLocator {
    /**
     * Shared logger, created in the static block at the end of the class with the Info level.
     */
    public static final Logger log;
    public final ThemedDrawableFactory adsFactory;
    public final Context context;
    public final NavigationController navigationController;
    public final AppComponent activityHost;
    public final SettingsStore settingsStore;
    public CalculatorViewFactory mainViewModel;
    public final FeatureFlags featureFlags;
    public final AnalyticsService analytics;
    public final RatingsManager ratingsManager;
    public final AdBlacklist adBlacklist;

    /**
     * Set to -1 in the constructor rather than left at Java's default 0.
     */
    public float drawerOffset;

    public BaseDrawer bannerView;
    public CalculatorPresenter adPresenter;
    public AdUnit adUnit;
    public ViewGroup contentContainer;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public BooleanFlag partBuilder;
    /**
     * Must be assigned before locate can return parts.
     */
    public PartLocator partContainer;
    public CrossPromotionDrawerLayout drawerLayout;
    public DataSource dataSource;
    public StartupHelper startupHelper;
    public ManagedContainer.ContainerActivator viewModelFactory;
    public ViewNodeBase viewNodeBase;
    public boolean paused;

    public MainActivityController(Context context, NavigationController navigationController, AppComponent activityHost) {
        this.drawerOffset = -1F;
        this.context = context;
        this.navigationController = navigationController;
        this.activityHost = activityHost;
        // Assumes the running application is a ViewModelApplication, otherwise construction throws
        // ClassCastException.
        ViewModelApplication app = (ViewModelApplication) ZenrolioApplication.getInstance();
        StyleResolver styleResolver = app.container.get(StyleResolver.class);
        StringLookup stringLookup = app.container.get(StringLookup.class);
        this.adsFactory = new ThemedDrawableFactory(styleResolver, context, stringLookup, app.container.resolve(DrawableProvider.class));
        this.settingsStore = app.container.get(SettingsStore.class);
        this.mainViewModel = app.container.get(CalculatorViewFactory.class);
        this.featureFlags = app.container.get(FeatureFlags.class);
        this.analytics = app.container.get(AnalyticsService.class);
        this.ratingsManager = app.container.get(RatingsManager.class);
        this.adBlacklist = app.container.get(AdBlacklist.class);
    }

    @Override
    public final <TPart extends LayoutPart> TPart locate(Class<TPart> partClass) {
        // Delegates to partContainer once it is set. Before then it logs and returns null, so
        // callers must handle a null part.
        if (this.partContainer != null) {
            return this.partContainer.locate(partClass);
        } else {
            log.d("Invalid call to CalculatorMainActivity.findPart()... viewContainer not configured yet.");
            return null;
        }
    }

    /**
     * True once adPresenter has been assigned.
     */
    public final boolean hasAdView() {
        return this.adPresenter != null;
    }

    /**
     * The blacklist is checked first, so a blacklisted device only logs, even if ads are enabled.
     * Otherwise ads are configured only when SupportActions reports them enabled, and nothing
     * happens when they are off.
     */
    public final void loadAds() {
        CalculatorApplicationDelegateBase app = (CalculatorApplicationDelegateBase) ZenrolioApplication.getInstance();
        SupportActions supportActions = app.container.get(SupportActions.class);

        if (this.adBlacklist.isBlacklisted()) {
            log.i("Device is blacklisted for advertising. Ads will not be shown.");
        } else if (supportActions.isAdsEnabled()) {
            app.configureActivity(this.activityHost.getMainConfiguration(), new androidx.activity.d_2(
                    this,
                    9
            ));
        }
    }

    static {
        // Created when the class loads, so every instance shares one logger.
        log = LibraryLoader.createLogger("CalculatorMainActivity", LogLevel.Info);
    }
}
