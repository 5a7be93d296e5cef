/*
 * Sets up the decimal calculator application: the container hooks map interfaces to concrete
 * classes or resolvers, getSubscriptionConfig assembles the in-app purchase setup, and onCreate
 * adds developer entries to the debug menu. Every override is final, so subclasses cannot replace
 * any of this wiring. The container hooks and config factories are callbacks for
 * DecimalCalculatorApplication, and this class never calls them itself.
 */
package application;

import app.ads.config.ServiceFactory;
import app.billing.GooglePlayInAppBilling;
import app.calculator4.ConfigActionHandler;
import app.calculator4.DebugMenuItemHandler;
import app.container.ManagedContainer;
import app.decimal.DecimalCalculatorApplication;
import app.defaults.AppDefaults;
import app.device.KnownDeviceList;
import app.logging2.LoggerConfigVariant;
import app.promos.PromotionLimits;
import app.promotion.FeatureFlags;
import app.purchase.ProductSet;
import app.purchase.PurchaseConfig;
import app.purchase2.ProductCatalog;
import app.purchase2.PurchaseStateStore;
import app.purchasestorage.PurchaseStorage;
import app.session2.DebugHistory;
import app.settings2.DeviceList;
import app.subscription.SubscribeBannerListener;
import app.subscription.SubscriptionPromotionHandler;
import app.subscription4.PromptState;
import app.subscription4.SubscriptionStore;
import app.support.SupportActions;
import app.support.SupportActionsAdapter;

import collections.ListUtils;

import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import dialogs.DialogDebugCategories;

public abstract class AppBase extends DecimalCalculatorApplication {
    @Override
    public final void bindDisplayServices(ManagedContainer managedContainer) {
        // PromptState is bound to a concrete class the container builds itself, not to a resolver
        // callback.
        managedContainer.beginRegistration(PromptState.class).registerConcrete(SubscribeBannerListener.class);
    }

    @Override
    public final void bindThemeServices(ManagedContainer managedContainer) {
        managedContainer.beginRegistration(DeviceList.class).registerConcrete(KnownDeviceList.class);
    }

    @Override
    public final void bindVibrationServices(ManagedContainer managedContainer) {
        SubscriptionPromotionHandler.companion.getClass();
        // SubscriptionStore comes from a ServiceFactory resolver; the same class, with a different
        // argument, backs SupportActions in registerAppServices.
        managedContainer.beginRegistration(SubscriptionStore.class).registerResolver(new ServiceFactory(2));
    }

    @Override
    public final LoggerConfigVariant createLoggerConfigurationVariant() {
        return new LoggerConfigVariant(this);
    }

    @Override
    public final AppDefaults createAppConfig() {
        return new AppDefaults();
    }

    @Override
    public final PurchaseConfig getSubscriptionConfig() {
        // Each call builds new storage, state and billing objects, and nothing is cached between
        // calls.
        PurchaseStorage purchaseStorage = new PurchaseStorage();
        Product.Purchase purchase = ProductCatalog.removeAds;
        // The state store is keyed to removeAds and nbo, and this one instance is handed to both
        // the billing object and the returned config.
        PurchaseStateStore purchaseStateStore = new PurchaseStateStore(purchaseStorage, purchase, ProductCatalog.nbo);
        GooglePlayInAppBilling googlePlayInAppBilling = new GooglePlayInAppBilling(purchaseStateStore, false);
        // The ProductSet pairs removeAds with a list of nine products (nbo, the three hhPro items,
        // then the photoCalc discounted and regular plans) and an empty product array, so a new
        // product must be added to this list to appear.
        return new PurchaseConfig(googlePlayInAppBilling, purchaseStateStore, new ProductSet(purchase, ListUtils.listOf(new Product[]{ProductCatalog.nbo, ProductCatalog.hhProMonthly, ProductCatalog.hhProAnnual, ProductCatalog.hhProForever, ProductCatalog.photoCalcMonthlyDiscount, ProductCatalog.photoCalcAnnualDiscount, ProductCatalog.photoCalcForeverDiscount, ProductCatalog.photoCalcWeekly, ProductCatalog.photoCalcMonthly}), new Product[0]), new SupportActionsAdapter());
    }

    @Override
    public final void onCreate() {
        // The base setup runs first, then the debug entries are added: two under the history
        // category and the rest under the shared Dialogs category.
        super.onCreate();
        DebugMenu.addItem(DebugHistory.historyLogger, "Fill History", "Click to add 100 items in History", new DebugMenuItemHandler(4));
        DebugMenu.addItem(DebugHistory.historyLogger, "Calculate History size", "Click to output History size", new ConfigActionHandler(5));
        DebugMenu.addItem(DialogDebugCategories.dialogsCategory, "Show New History screen", null, new DebugMenuItemHandler(2));
        DebugMenu.addItem(DialogDebugCategories.dialogsCategory, "Show Subscription Feedback screen", null, new ConfigActionHandler(3));
        DebugMenu.addItem(DialogDebugCategories.dialogsCategory, "Show Congratulations screen", null, new DebugMenuItemHandler(3));
        // The flag is static, so the What's New entry is added once per process: the first run
        // sets it to true and later runs skip the branch, avoiding a duplicate menu item.
        if (!FeatureFlags.enabled) {
            FeatureFlags.enabled = true;
            DebugMenu.addItem(DialogDebugCategories.dialogsCategory, "Show What's New dialog", null, new DebugMenuItemHandler(5));
        }
    }

    @Override
    public final void registerAppServices(ManagedContainer managedContainer) {
        int simultaneousPromotions = PromotionLimits.simultaneousPromotions;
        // The AdPolicy binding below resolves SupportActions on each request, so both interfaces
        // are served by this factory.
        managedContainer.beginRegistration(SupportActions.class).registerResolver(new ServiceFactory(1));
        managedContainer.beginRegistration(layout.ProLayoutSetting.class).registerConcrete(app.probuttons.ProButtonsPreference.class);
        // The themes screen asks the same support actions whether ads and banners may show.
        managedContainer.beginRegistration(ads.AdPolicy.class).registerResolver(activator -> activator.resolve(SupportActions.class));
    }
}
