package billing;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchase flow of the subscription screens: starts purchases and reports the store's answers
 * to a BillingListener, over the app.purchase4.SubscriptionService that the application set up.
 */
public final class PurchaseManager {
    private static final PurchaseManager instance = new PurchaseManager();

    private PurchaseManager() {
    }

    public static PurchaseManager getInstance() {
        return instance;
    }

    private static app.purchase4.SubscriptionService service() {
        return app.purchase4.SubscriptionService.SubscriptionServiceFactory.getInstance();
    }

    public void purchase(Activity activity, InAppProduct product) {
        service().purchase(activity, product);
    }

    /**
     * Tells the listener, while the owner lives, about product listings, purchases and errors. It
     * counts as connected once the first listings or purchase arrive.
     */
    public void observe(LifecycleOwner owner, final BillingListener listener) {
        service().addStatusUpdater(owner, new PurchaseStatusUpdater() {
            private boolean connected;

            private void connect() {
                if (!connected) {
                    connected = true;
                    listener.onConnected();
                }
            }

            @Override
            public void onProductPurchased(InAppProduct product) {
                connect();
                if (product instanceof BillingProduct) {
                    listener.onPurchased((BillingProduct) product);
                }
            }

            @Override
            public void onPurchaseError(PurchaseError error) {
                if (error == PurchaseError.FailedToConnect && connected) {
                    connected = false;
                    listener.onDisconnected();
                }
                listener.onPurchaseError(BillingError.valueOf(error.name()));
            }

            @Override
            public void onPurchaseRevoked() {
            }

            @Override
            public void onPurchaseRestored() {
            }

            @Override
            public void onProductDetailsLoaded(List<ProductDetails> details) {
                connect();
                List<SkuInfo> infos = new ArrayList<>(details.size());
                for (ProductDetails detail : details) {
                    infos.add(new SkuInfo(detail.getProduct().getSku(), detail.price, detail.priceMicros, 0));
                }
                listener.onProductsLoaded(infos);
            }
        });
    }
}
