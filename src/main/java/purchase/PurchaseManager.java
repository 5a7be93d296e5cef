package purchase;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.List;

import billing.BillingError;
import billing.BillingListener;

import subscription.SubscriptionService;

/**
 * The subscription screens' way to buy: purchases go through the app's {@link SubscriptionService}, and the
 * screens' billing listeners hear when billing cannot be reached.
 */
public final class PurchaseManager {

    private static PurchaseManager instance;

    private final List<BillingListener> listeners = new ArrayList<>();

    private PurchaseManager() {
    }

    public static synchronized PurchaseManager getInstance() {
        if (instance == null) {
            instance = new PurchaseManager();
        }
        return instance;
    }

    /**
     * Adds a listener for as long as the owner lives. Without a billing connection it is told at once, so the
     * screen can show its connection error.
     */
    public void observe(LifecycleOwner owner, BillingListener listener) {
        listeners.add(listener);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                listeners.remove(listener);
            }
        });
        if (!SubscriptionService.getInstance().billing.isAvailable()) {
            listener.onPurchaseError(BillingError.FailedToConnect);
        }
    }

    public void addListener(LifecycleOwner owner, BillingListener listener) {
        observe(owner, listener);
    }

    /** Buys the product; without a billing connection every listener hears of the failure instead. */
    public void purchase(Activity activity, Product product) {
        SubscriptionService service = SubscriptionService.getInstance();
        if (!service.billing.isAvailable()) {
            for (BillingListener listener : new ArrayList<>(listeners)) {
                listener.onPurchaseError(BillingError.FailedToConnect);
            }
            return;
        }
        service.purchase(activity, product);
    }
}
