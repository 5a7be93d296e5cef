package billing;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import market.PurchaseListener;

/**
 * The app's entry to in-app purchases: a front for the app.purchase4.SubscriptionService that the
 * application set up.
 */
public final class SubscriptionService {
    public static final SubscriptionService instance = new SubscriptionService();
    public static final Companion companion = new Companion();

    public final AdsStatus adsStatus = new AdsStatus();

    private SubscriptionService() {
    }

    public static final class Companion {
        public static SubscriptionService getInstance() {
            return instance;
        }
    }

    public static final class SubscriptionServiceFactory {
        private SubscriptionServiceFactory() {
        }

        public static SubscriptionService get() {
            return instance;
        }
    }

    /**
     * Ads show unless one of the app's products is owned.
     */
    public final class AdsStatus {
        public boolean shouldShowAds() {
            app.purchase4.SubscriptionService service = app.purchase4.SubscriptionService.instance;
            if (service == null) {
                return true;
            }
            for (Object product : service.products.allProducts) {
                if (service.isPurchased((InAppProduct) product)) {
                    return false;
                }
            }
            return true;
        }
    }

    private static app.purchase4.SubscriptionService service() {
        return app.purchase4.SubscriptionService.SubscriptionServiceFactory.getInstance();
    }

    public void purchase(Activity activity, InAppProduct product) {
        service().purchase(activity, product);
    }

    /**
     * Tells the listener, while the owner lives, when a purchase is restored or revoked.
     */
    public void subscribe(LifecycleOwner owner, final PurchaseListener listener) {
        service().addStatusUpdater(owner, new PurchaseStatusUpdater() {
            @Override
            public void onProductPurchased(InAppProduct product) {
            }

            @Override
            public void onPurchaseError(PurchaseError error) {
            }

            @Override
            public void onPurchaseRevoked() {
                listener.onPurchaseReverted();
            }

            @Override
            public void onPurchaseRestored() {
                listener.onPurchaseRestored();
            }

            @Override
            public void onProductDetailsLoaded(List<ProductDetails> details) {
            }
        });
    }
}
