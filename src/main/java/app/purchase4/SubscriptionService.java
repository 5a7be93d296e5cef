/*
 * Central purchase manager: holds the billing client, storage, product set, in-house configuration
 * and a persisted paid-status flag, plus a list of status updaters tied to lifecycles.
 * Construction asks the client to query purchases with a PurchaseStatusListener bound to this
 * service, which then mutates connectionFailed, pendingProducts and storage and notifies the
 * updaters. The shared service is reached through the static instance field, which must be
 * assigned before the factory's getInstance is called.
 */
package app.purchase4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import billing.InAppProduct;
import billing.InAppPurchaseManager;
import billing.ProductDetails;
import billing.PurchaseError;
import billing.PurchaseStatusUpdater;
import billing.PurchaseStorage;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import app.lifecycle2.LifecycleExtensionsKt;

import kotlin.collections.CollectionsKt;

import app.platform2.PlatformSpecific;

public final class SubscriptionService implements InAppPurchaseManager {
    public static SubscriptionService instance;
    public static final SubscriptionServiceFactory factory = new SubscriptionServiceFactory(null);

    /**
     * Set by the listener on an error while nothing is pending, cleared on every purchases
     * refresh.
     */
    public boolean connectionFailed;

    public final BillingClient client;

    public final PurchaseStorage storage;

    public final InAppProducts products;

    public final InHouseConfiguration inHouseConfiguration;

    public final UserPaidStatus userPaidStatus;

    /**
     * Insertion-ordered set the listener rebuilds on each refresh; holds products revoked, or
     * listed but not owned.
     */
    public final LinkedHashSet pendingProducts = new LinkedHashSet();

    /**
     * Updaters added through addStatusUpdater; each is removed when its lifecycle observer fires.
     */
    public final ArrayList statusUpdaters;

    public static final class SubscriptionServiceFactory {
        public SubscriptionServiceFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public static SubscriptionService getInstance() {
            SubscriptionService subscriptionService = SubscriptionService.instance;
            if (subscriptionService != null) {
                return subscriptionService;
            }
            // Thrown when instance has not been assigned yet.
            throw new IllegalArgumentException("Required value was null.".toString());
        }
    }

    public SubscriptionService(Context context, BillingClient billingClient, PurchaseStorage storage, InAppProducts inAppProducts, InHouseConfiguration inHouseConfiguration, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.client = billingClient;
        this.storage = storage;
        this.products = inAppProducts;
        this.inHouseConfiguration = inHouseConfiguration;
        this.userPaidStatus = new UserPaidStatus(context);
        ArrayList arrayList = new ArrayList();
        this.statusUpdaters = arrayList;
        // Runs last so every field the listener uses is already assigned if it calls back before
        // the constructor returns.
        billingClient.queryPurchases(inAppProducts.allProducts, new PurchaseStatusListener(this));
    }

    public final void addStatusUpdater(LifecycleOwner lifecycleOwner, PurchaseStatusUpdater statusUpdater) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statusUpdater, "statusUpdater");
        ArrayList arrayList = this.statusUpdaters;
        // The updater is added before the state check below, so it also receives any later
        // broadcasts.
        arrayList.add(statusUpdater);
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        final class RemoveUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public RemoveUpdater() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((LifecycleOwner) obj, "it");
                SubscriptionService.this.statusUpdaters.remove(statusUpdater);
                return kotlin.Unit.INSTANCE;
            }
        }
        RemoveUpdater removeUpdater = new RemoveUpdater();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        // Registers a one-shot lifecycle observer whose callback drops this updater from the list,
        // so broadcasts stop reaching it once that observer fires.
        LifecycleExtensionsKt.addOneshotObserver(lifecycle, null, removeUpdater, 31);
        // Three cases: a ready client sends details now to this updater only; a failed connection
        // reports FailedToConnect at once; otherwise the updater waits for the next refresh
        // broadcast.
        if (this.client.isReady()) {
            updateProductDetails(kotlin.collections.CollectionsKt.listOf(statusUpdater));
        } else if (this.connectionFailed) {
            statusUpdater.onPurchaseError(PurchaseError.FailedToConnect);
        } else {
            PlatformSpecific.getInstance().getLogger().logUserActivity("Purchase client is not connected yet, waiting...");
        }
    }

    public final boolean isPurchased(InAppProduct product) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product, "product");
        // Answers from storage only, not from the billing client.
        return this.storage.isPurchased(product);
    }

    public final void onActivityResult(int requestCode, int resultCode, Object data) {
        Intent intent = (Intent) data;
        // Every activity result, whatever its codes, leads to a client reconnect.
        this.client.connect();
    }

    public final void purchase(Object activity, InAppProduct product) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product, "product");
        // activity must be an Activity, or the cast throws ClassCastException.
        this.client.launchPurchaseFlow((Activity) activity, product);
    }

    /**
     * Collects details in allProducts order, skipping products with none, and hands the same list
     * to each updater; with NoOpBillingClient every updater gets an empty list.
     */
    public final void updateProductDetails(List<? extends PurchaseStatusUpdater> list) {
        ArrayList arrayList = new ArrayList();
        Iterator productIterator = this.products.allProducts.iterator();
        while (productIterator.hasNext()) {
            Product product = (Product) productIterator.next();
            ProductDetails productDetails = this.client.getProductDetails(product);
            if (productDetails != null) {
                arrayList.add(productDetails);
            }
        }
        List details = CollectionsKt.toList(arrayList);
        Iterator updaterIterator = list.iterator();
        while (updaterIterator.hasNext()) {
            ((PurchaseStatusUpdater) updaterIterator.next()).onProductDetailsLoaded(details);
        }
    }
}
