package subscription;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.List;

import app.ads2.AdsChangedAdapter;
import app.purchase.ProductSet;

import billing.PurchaseError;
import billing.StateStore;

import inapp.InAppPurchaseClient;

import purchase.ISubscriptionListener;
import purchase.ProductParcel;
import purchase.SubscriptionEvent;
import purchase.SubscriptionStateParcel;

/**
 * The app-wide purchase state: which products are owned (kept in the state store), whether billing can be used,
 * and who is told when it changes. One instance per process, set by the application.
 */
public class SubscriptionService implements adcontrol.EntitlementChecker {

    /** The result extras the purchase and subscription screens set when something was bought. */
    public static final String EXTRA_PURCHASED = "com.zenrolio.foundation.android.userinteraction.EXTRA_PURCHASED";
    public static final String EXTRA_SUBSCRIBED =
            "com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED";
    /** The request code the subscription screen is started with. */
    public static final int REQUEST_SUBSCRIPTION = 5928;

    public static SubscriptionService instance;
    public static final Companion Companion = new Companion();

    public final InAppPurchaseClient client;
    public final StateStore stateStore;
    public final ProductSet products;
    public final SubscriptionCallbacks callbacks;
    public final Billing billing = new Billing();
    public final Launcher launcher = new Launcher();
    public final Launcher purchaseLauncher = launcher;
    public final Config config = new Config();
    private final List<ISubscriptionListener> listeners = new ArrayList<>();
    private final List<billing.PurchaseObserver> purchaseObservers = new ArrayList<>();

    public SubscriptionService(Context context, InAppPurchaseClient client, StateStore stateStore, ProductSet products,
                               SubscriptionCallbacks callbacks, ISubscriptionListener listener) {
        this.client = client;
        this.stateStore = stateStore;
        this.products = products;
        this.callbacks = callbacks;
        if (listener != null) {
            listeners.add(listener);
        }
        if (client != null && products != null) {
            client.initialize(new ArrayList<purchases.InAppProduct>(allProducts()), new StoreListener());
        }
    }

    /** The products on sale: the main purchase, the catalog and the extra ones. */
    public List<Product> allProducts() {
        List<Product> all = new ArrayList<>();
        all.add(products.main);
        all.addAll(products.products);
        all.addAll(products.extra);
        return all;
    }

    /** The store's listing (price, micros, free trial days) of each product the billing client has details of. */
    public List<billing.SkuInfo> skuInfos() {
        List<billing.SkuInfo> infos = new ArrayList<>();
        for (Product product : allProducts()) {
            purchases.TransactionInfo info = client.getTransactionInfo(product);
            if (info != null) {
                infos.add(new billing.SkuInfo(product.getSku(), info.getFormattedPrice(), info.getPrice(),
                        info.getFreeTrialDays()));
            }
        }
        return infos;
    }

    /** Tells the observer of loaded products, purchases, errors and restores for as long as the owner lives. */
    public void addPurchaseObserver(LifecycleOwner owner, billing.PurchaseObserver observer) {
        purchaseObservers.add(observer);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                purchaseObservers.remove(observer);
            }
        });
    }

    private void reportError(billing.PurchaseError error) {
        for (billing.PurchaseObserver observer : new ArrayList<>(purchaseObservers)) {
            observer.onPurchaseError(error);
        }
    }

    /**
     * The billing client's reports: the products it finds owned at start are stored as purchased (those no longer
     * owned it clears itself), and so is each completed purchase. Nothing else marks a product purchased.
     */
    private final class StoreListener implements inapp.InAppPurchaseListener {
        @Override
        public void onSetupFinished(List<? extends purchases.InAppProduct> found, List<String> ownedProductIds) {
            for (purchases.InAppProduct product : found) {
                if (product instanceof Product && ownedProductIds.contains(product.getSku())) {
                    stateStore.setPurchased((Product) product);
                }
            }
            List<billing.ProductInfo> infos = new ArrayList<>();
            for (billing.SkuInfo info : skuInfos()) {
                infos.add(new billing.ProductInfo(info.productId, info.price));
            }
            for (billing.PurchaseObserver observer : new ArrayList<>(purchaseObservers)) {
                observer.onProductsLoaded(infos);
                observer.onRestoreComplete();
            }
            for (ISubscriptionListener listener : new ArrayList<>(listeners)) {
                listener.restorePurchaseFinished();
            }
            notifyChanged();
        }

        @Override
        public void onPurchased(com.zenrolio.foundation.applicationmanagement.market.PurchaseInfo purchase) {
            if (purchase.state != com.zenrolio.foundation.applicationmanagement.market.PurchaseInfo.State.PURCHASED) {
                return;
            }
            for (purchases.InAppProduct product : purchase.products) {
                if (product instanceof Product) {
                    stateStore.setPurchased((Product) product);
                    for (billing.PurchaseObserver observer : new ArrayList<>(purchaseObservers)) {
                        observer.onPurchased((Product) product);
                    }
                }
            }
            notifyChanged();
        }

        @Override
        public void onQueryFailed(purchases.InAppPurchaseError error) {
            reportError(PurchaseError.valueOf(error.name()));
        }

        @Override
        public void onPurchaseCanceled() {
        }

        @Override
        public void onPurchaseFailed(purchases.InAppPurchaseError error) {
            reportError(PurchaseError.valueOf(error.name()));
        }
    }

    public static SubscriptionService getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SubscriptionService is not initialized");
        }
        return instance;
    }

    public boolean isPurchased(Product product) {
        return product != null && stateStore.isPurchased(product);
    }

    /** The same check for a product known by its upgrade-prompt type; every such product is a market Product. */
    public boolean isPurchased(products.Product product) {
        return product instanceof Product && isPurchased((Product) product);
    }

    /**
     * Buys the product through the billing client when it is connected; otherwise the app's own upgrade path
     * (the store site) is taken.
     */
    public void purchase(Activity activity, Product product) {
        if (isPurchased(product)) {
            return;
        }
        if (billing.isAvailable()) {
            client.purchase(activity, product);
        } else if (callbacks != null) {
            callbacks.upgrade(activity);
        }
    }

    /** A purchase screen's result: when it reports a purchase, every listener hears the new state. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null
                && (data.getBooleanExtra(EXTRA_PURCHASED, false) || data.getBooleanExtra(EXTRA_SUBSCRIBED, false))) {
            notifyChanged();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data);
    }

    /** Adds a listener for as long as the owner lives. */
    public void addObserver(LifecycleOwner owner, ISubscriptionListener listener) {
        listeners.add(listener);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                listeners.remove(listener);
            }
        });
    }

    /** Whether any product on sale is bought (each of them removes the ads). */
    private boolean ownsAnyProduct() {
        for (Product product : allProducts()) {
            if (isPurchased(product)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tells the listener (the screens, which then drop their ads) when the purchase state changes to or stays
     * bought, for as long as the owner lives; a change that leaves nothing bought is not told.
     */
    public void addPurchaseListener(LifecycleOwner owner, AdsChangedAdapter listener) {
        addObserver(owner, new ISubscriptionListener() {
            @Override
            public void updateSubscription(SubscriptionStateParcel state) {
                if (ownsAnyProduct()) {
                    listener.onAdsChanged();
                }
            }

            @Override
            public void handleEvent(SubscriptionEvent event) {
            }

            @Override
            public void restorePurchaseFinished() {
                if (ownsAnyProduct()) {
                    listener.onAdsChanged();
                }
            }

            @Override
            public void restorePurchaseStarted() {
            }

            @Override
            public void updateProducts(List<ProductParcel> products) {
            }
        });
    }

    public void addListener(LifecycleOwner owner, AdsChangedAdapter listener) {
        addPurchaseListener(owner, listener);
    }

    public void notifyChanged() {
        SubscriptionStateParcel state = new SubscriptionStateParcel();
        for (ISubscriptionListener listener : new ArrayList<>(listeners)) {
            listener.updateSubscription(state);
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public SubscriptionService getInstance() {
            return SubscriptionService.getInstance();
        }
    }

    public static final class SubscriptionServiceFactory {

        private SubscriptionServiceFactory() {
        }

        public static SubscriptionService getInstance() {
            return SubscriptionService.getInstance();
        }
    }

    /** Whether purchases can go through the billing client: it is supported and connected. */
    public final class Billing {

        public boolean isAvailable() {
            return client != null && client.isSupported() && client.isReady();
        }
    }

    /** Opens the subscription screen, or the app's upgrade path for removing ads. */
    public final class Launcher {

        /**
         * The subscription screen, for a result under {@link #REQUEST_SUBSCRIPTION}: the app's callbacks open it
         * with the screen's config for this placement (SupportActionsAdapter.openLink, through its SubscriptionStore).
         */
        public void launch(Activity activity, String placement) {
            callbacks.openLink(activity, placement);
        }

        public void launchSubscription(Activity activity, String placement) {
            launch(activity, placement);
        }

        public void launchRemoveAds(Activity activity) {
            if (callbacks != null) {
                callbacks.upgrade(activity);
            }
        }
    }

    /** Display decisions that follow the purchase state. */
    public final class Config {

        /** The subscription banner shows while the app may still offer an upgrade. */
        public boolean shouldShowSubscriptionBanner() {
            return callbacks == null || callbacks.shouldPromptUpgrade();
        }
    }
}
