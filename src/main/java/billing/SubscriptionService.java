package billing;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.List;

import market.ProductInfo;
import market.PurchaseListener;
import market.PurchasedProduct;

/**
 * The app's entry to in-app purchases: a front for the subscription.SubscriptionService that the
 * application set up.
 */
public final class SubscriptionService {
    public static final SubscriptionService instance = new SubscriptionService();
    public static final Companion companion = new Companion();

    public final AdsStatus adsStatus = new AdsStatus();
    public final Navigator navigator = new Navigator();

    private SubscriptionService() {
    }

    /** Shows the main screen's banner unit while this user sees ads. */
    public void show(Activity activity, app.ads.AdUnit adUnit) {
        if (adUnit != null && adsStatus.shouldShowAds()) {
            adUnit.show(activity);
        }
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
            subscription.SubscriptionService service = subscription.SubscriptionService.instance;
            if (service == null) {
                return true;
            }
            for (Product product : service.allProducts()) {
                if (service.isPurchased(product)) {
                    return false;
                }
            }
            return true;
        }
    }

    /** Opens the subscription screen. */
    public final class Navigator {
        public void showPurchaseScreen(Activity activity, String placement) {
            service().launcher.launch(activity, placement);
        }
    }

    private static subscription.SubscriptionService service() {
        return subscription.SubscriptionService.getInstance();
    }

    /** The products whose price the billing client knows. */
    private static List<ProductInfo> productInfos(subscription.SubscriptionService service) {
        List<ProductInfo> infos = new ArrayList<>();
        for (SkuInfo info : service.skuInfos()) {
            infos.add(new ProductInfo(info.productId, info.price));
        }
        return infos;
    }

    public void purchase(Activity activity, InAppProduct product) {
        service().purchase(activity, (Product) product);
    }

    /**
     * Tells the listener, while the owner lives, of the products loaded (now if billing is ready, else when its
     * setup finished), of purchases, errors and restored purchases.
     */
    public void subscribe(LifecycleOwner owner, final PurchaseListener listener) {
        final subscription.SubscriptionService service = service();
        service.addPurchaseObserver(owner, new PurchaseObserver() {
            @Override
            public void onProductsLoaded(List<billing.ProductInfo> list) {
                listener.onProductsLoaded(productInfos(service));
            }

            @Override
            public void onPurchased(Purchasable product) {
                listener.onProductPurchased(new PurchasedProduct(product.getId()));
            }

            @Override
            public void onPurchaseError(PurchaseError error) {
                listener.onError(market.PurchaseError.valueOf(error.name()));
            }

            @Override
            public void onRestoreComplete() {
                listener.onPurchaseRestored();
            }

            @Override
            public void onRestoreFailed() {
            }
        });
        if (service.billing.isAvailable()) {
            listener.onProductsLoaded(productInfos(service));
        }
    }
}
