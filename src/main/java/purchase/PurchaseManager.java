package purchase;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.List;

import billing.BillingError;
import billing.BillingListener;
import billing.BillingProduct;
import billing.ProductInfo;
import billing.Purchasable;
import billing.PurchaseError;
import billing.PurchaseObserver;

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
     * screen can show its connection error; otherwise it gets the products at once. Later it hears of the
     * products loaded when billing setup finishes, of purchases and of billing errors.
     */
    public void observe(LifecycleOwner owner, BillingListener listener) {
        SubscriptionService service = SubscriptionService.getInstance();
        service.addPurchaseObserver(owner, new PurchaseObserver() {
            @Override
            public void onProductsLoaded(List<ProductInfo> list) {
                listener.onConnected();
                listener.onProductsLoaded(service.skuInfos());
            }

            @Override
            public void onPurchased(Purchasable product) {
                if (product instanceof BillingProduct) {
                    listener.onPurchased((BillingProduct) product);
                }
            }

            @Override
            public void onPurchaseError(PurchaseError error) {
                listener.onPurchaseError(BillingError.valueOf(error.name()));
            }

            @Override
            public void onRestoreComplete() {
            }

            @Override
            public void onRestoreFailed() {
            }
        });
        listeners.add(listener);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                listeners.remove(listener);
            }
        });
        if (!service.billing.isAvailable()) {
            listener.onPurchaseError(BillingError.FailedToConnect);
        } else {
            listener.onConnected();
            listener.onProductsLoaded(service.skuInfos());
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
