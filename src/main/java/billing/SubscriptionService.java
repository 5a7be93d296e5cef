package billing;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import market.ProductInfo;
import market.PurchaseListener;
import market.PurchasedProduct;
import purchase.ISubscriptionListener;
import purchase.ProductParcel;
import purchase.SubscriptionEvent;
import purchase.SubscriptionStateParcel;
import purchases.TransactionInfo;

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
            for (Product product : products(service)) {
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

    /** The products on sale: the main purchase, the catalog and the extra ones. */
    private static List<Product> products(subscription.SubscriptionService service) {
        List<Product> all = new ArrayList<>();
        all.add(service.products.main);
        all.addAll(service.products.products);
        all.addAll(service.products.extra);
        return all;
    }

    /** The products whose price the billing client knows. */
    private static List<ProductInfo> productInfos(subscription.SubscriptionService service) {
        List<ProductInfo> infos = new ArrayList<>();
        for (Product product : products(service)) {
            TransactionInfo info = service.client.getTransactionInfo(product);
            if (info != null) {
                infos.add(new ProductInfo(product.getSku(), info.getFormattedPrice()));
            }
        }
        return infos;
    }

    public void purchase(Activity activity, InAppProduct product) {
        service().purchase(activity, (Product) product);
    }

    /**
     * Tells the listener, while the owner lives, of the products loaded (now if billing is ready, else when its
     * setup finished), of each product that became purchased, and of restored purchases.
     */
    public void subscribe(LifecycleOwner owner, final PurchaseListener listener) {
        final subscription.SubscriptionService service = service();
        final Set<Product> owned = new HashSet<>();
        for (Product product : products(service)) {
            if (service.isPurchased(product)) {
                owned.add(product);
            }
        }
        service.addObserver(owner, new ISubscriptionListener() {
            @Override
            public void updateSubscription(SubscriptionStateParcel state) {
                for (Product product : products(service)) {
                    if (service.isPurchased(product) && owned.add(product)) {
                        listener.onProductPurchased(new PurchasedProduct(product.getSku()));
                    }
                }
            }

            @Override
            public void handleEvent(SubscriptionEvent event) {
            }

            @Override
            public void restorePurchaseFinished() {
                // Restored purchases are not new purchases
                for (Product product : products(service)) {
                    if (service.isPurchased(product)) {
                        owned.add(product);
                    }
                }
                listener.onPurchaseRestored();
                listener.onProductsLoaded(productInfos(service));
            }

            @Override
            public void restorePurchaseStarted() {
            }

            @Override
            public void updateProducts(List<ProductParcel> products) {
            }
        });
        if (service.billing.isAvailable()) {
            listener.onProductsLoaded(productInfos(service));
        }
    }
}
