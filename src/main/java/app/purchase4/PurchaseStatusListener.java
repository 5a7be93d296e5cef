/*
 * Turns billing callbacks into changes on its owning SubscriptionService: it writes or removes
 * purchases in the service's storage, sets the connection-failed flag, fills the pending set and
 * forwards events to every registered status updater. onPurchasesUpdated reconciles each
 * configured product against the SKUs the billing side reports as owned, then pushes product
 * details to the updaters.
 */
package app.purchase4;

import billing.InAppProduct;
import billing.PurchaseError;
import billing.PurchaseStatusUpdater;
import billing.PurchaseStorage;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.platform2.PlatformSpecific;

public final class PurchaseStatusListener implements PurchaseListener {

    public final SubscriptionService owner;

    public PurchaseStatusListener(SubscriptionService subscriptionService) {
        this.owner = subscriptionService;
    }

    @Override
    public final void onProductPurchased(InAppProduct product) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product, "product");
        SubscriptionService service = this.owner;
        // Storage is written before updaters are told, so an updater calling isPurchased already
        // sees the product as owned.
        service.storage.savePurchase(product);
        for (PurchaseStatusUpdater updater : (ArrayList<PurchaseStatusUpdater>) service.statusUpdaters) {
            updater.onProductPurchased(product);
        }
    }

    @Override
    public final void onPurchaseError(PurchaseError error) {
        SubscriptionService service = this.owner;
        // An error counts as a connection failure only while no product is pending;
        // addStatusUpdater later reports FailedToConnect to new updaters when this flag is set and
        // the client isn't ready.
        if (service.pendingProducts.isEmpty()) {
            service.connectionFailed = true;
        }
        for (PurchaseStatusUpdater updater : (ArrayList<PurchaseStatusUpdater>) service.statusUpdaters) {
            updater.onPurchaseError(error);
        }
    }

    @Override
    public final void onPurchasesUpdated(List<? extends InAppProduct> products, List<String> purchasedSkus) {
        SubscriptionService service = this.owner;
        // A refresh means the client answered, so the failure flag is cleared and the pending set
        // is rebuilt from scratch.
        service.connectionFailed = false;
        Set pendingProducts = service.pendingProducts;
        pendingProducts.clear();
        Iterator<Product> iterator = service.products.allProducts.iterator();
        ArrayList statusUpdaters;
        while (true) {
            boolean hasNext = iterator.hasNext();
            statusUpdaters = service.statusUpdaters;
            if (!hasNext) {
                break;
            }
            Product product = iterator.next();
            boolean purchased = service.isPurchased(product);
            PurchaseStorage storage = service.storage;
            // Stored as purchased but no longer reported as owned: revoke it
            if (purchased && !purchasedSkus.contains(product.getSku())) {
                // This SKU stays stored and triggers no revoke callbacks even when absent from the
                // owned list.
                if (kotlin.jvm.internal.Intrinsics.areEqual("android.test.purchased", product.getSku())) {
                    continue;
                }
                // A lapsed subscription sets the wasSubCanceled preference to true.
                if (product instanceof Product.Subscription) {
                    UserPaidStatus userPaidStatus = service.userPaidStatus;
                    userPaidStatus.wasSubCanceledDelegate.setValue(userPaidStatus, UserPaidStatus.delegatedProperties[0], Boolean.TRUE);
                }
                storage.removePurchase(product);
                for (PurchaseStatusUpdater updater : (ArrayList<PurchaseStatusUpdater>) statusUpdaters) {
                    updater.onPurchaseRevoked();
                }
                pendingProducts.add(product);
                continue;
            }
            // Reported as owned but not stored yet: restore it
            if (purchasedSkus.contains(product.getSku())) {
                // Products already stored get no restore callback, so restores fire once per
                // product.
                if (!service.isPurchased(product)) {
                    storage.savePurchase(product);
                    for (PurchaseStatusUpdater updater : (ArrayList<PurchaseStatusUpdater>) statusUpdaters) {
                        updater.onPurchaseRestored();
                    }
                }
                continue;
            }
            // Not owned but listed in this update: marked pending.
            if (products.contains(product)) {
                pendingProducts.add(product);
                continue;
            }
            // Products neither owned nor in the update are only logged.
            PlatformSpecific.getInstance().getLogger().logUserActivity("Found unknown sku: " + product.getSku() + " ");
        }
        // Details go to every registered updater after reconciliation, so they see the new stored
        // state.
        service.updateProductDetails(statusUpdaters);
    }
}
