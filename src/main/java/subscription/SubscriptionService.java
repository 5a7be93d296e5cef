package subscription;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.List;

import app.purchase.ProductSet;

import billing.StateStore;

import inapp.InAppPurchaseClient;

import purchase.ISubscriptionListener;
import purchase.SubscriptionStateParcel;

/**
 * The app-wide purchase state: which products are owned (kept in the state store), whether billing can be used,
 * and who is told when it changes. One instance per process, set by the application.
 */
public class SubscriptionService {

    /** The result extra a purchase screen sets when something was bought. */
    public static final String EXTRA_PURCHASED = "com.zenrolio.foundation.android.userinteraction.EXTRA_PURCHASED";

    public static SubscriptionService instance;
    public static final Companion Companion = new Companion();

    public final Context context;
    public final InAppPurchaseClient client;
    public final StateStore stateStore;
    public final ProductSet products;
    public final SubscriptionCallbacks callbacks;
    public final Billing billing = new Billing();
    public final Launcher launcher = new Launcher();
    public final Launcher purchaseLauncher = launcher;
    public final Config config = new Config();
    private final List<ISubscriptionListener> listeners = new ArrayList<>();

    public SubscriptionService(Context context, InAppPurchaseClient client, StateStore stateStore, ProductSet products,
                               SubscriptionCallbacks callbacks, ISubscriptionListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.client = client;
        this.stateStore = stateStore;
        this.products = products;
        this.callbacks = callbacks;
        if (listener != null) {
            listeners.add(listener);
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

    /**
     * Buys the product. Billing is not connected in this build, so the app's own upgrade path (the store site)
     * is taken.
     */
    public void purchase(Activity activity, Product product) {
        if (isPurchased(product)) {
            return;
        }
        if (!billing.isAvailable() && callbacks != null) {
            callbacks.upgrade(activity);
        }
    }

    /** A purchase screen's result: when it reports a purchase, every listener hears the new state. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra(EXTRA_PURCHASED, false)) {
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

    /** Whether Play Billing is connected; this build has no billing connection, so purchases go through the store site. */
    public final class Billing {

        public boolean isAvailable() {
            return false;
        }
    }

    /** Opens the upgrade offer: the app's upgrade flow when it may prompt, else nothing. */
    public final class Launcher {

        public void launch(Activity activity, String placement) {
            if (activity != null && callbacks != null && callbacks.canShowUpgrade()) {
                callbacks.upgrade(activity);
            }
        }

        public void launchSubscription(Activity activity, String placement) {
            launch(activity, placement);
        }

        public void launchRemoveAds(Activity activity) {
            launch(activity, "removeAds");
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
