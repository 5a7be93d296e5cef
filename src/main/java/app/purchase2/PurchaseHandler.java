/*
 * Base billing observer: subclasses decide how to refresh products and close the host, and this
 * class decides when. On a purchase it posts an action that refreshes products and, for a one-time
 * product other than the two forever products, calls closeUnlessSubscribed. A completed restore
 * posts a refresh followed by closeUnlessSubscribed, and a failed restore posts closeHost. Product
 * loads and purchase errors get no reaction.
 */
package app.purchase2;

import app.ads2.AppComponent;

import billing.ProductInfo;
import billing.Purchasable;
import billing.PurchaseError;
import billing.PurchaseObserver;

import callbacks.Action;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.List;

/**
 * Reacts to billing events by refreshing products and closing the host screen. Every reaction is
 * posted on the UI thread of host's activity.
 */
public abstract class PurchaseHandler implements PurchaseObserver {
    public final AppComponent host;

    public PurchaseHandler(AppComponent host) {
        this.host = host;
    }

    public abstract void closeHost();

    public abstract void closeUnlessSubscribed();

    public abstract void refreshProducts();

    @Override // billing.PurchaseObserver
    public final void onProductsLoaded(List<ProductInfo> list) {
    }

    @Override // billing.PurchaseObserver
    public final void onPurchased(final Purchasable product) {
        Action action = new Action() {
            @Override // callbacks.Action
            public final void Invoke() {
                PurchaseHandler handler = PurchaseHandler.this;
                handler.refreshProducts();
                // Subscriptions, hhProForever and proForever keep the screen open; any other
                // purchase, such as removeAds, goes on to closeUnlessSubscribed.
                if (!(product instanceof Product.Subscription) && !product.equals(ProductCatalog.hhProForever) && !product.equals(ProductCatalog.proForever)) {
                    handler.closeUnlessSubscribed();
                }
            }
        };
        // The action captures product and this handler and runs later, so the subclass state it
        // reads is whatever holds when it runs.
        this.host.getMainConfiguration().runOnUiThread(action);
    }

    @Override // billing.PurchaseObserver
    public final void onPurchaseError(PurchaseError purchaseError) {
    }

    @Override // billing.PurchaseObserver
    public final void onRestoreComplete() {
        // Unlike onPurchased there is no product check: every completed restore refreshes and then
        // may close.
        RefreshAndCloseAction refreshAndCloseAction = new RefreshAndCloseAction(this);
        AppComponent appComponent = this.host;
        appComponent.getMainConfiguration().runOnUiThread(refreshAndCloseAction);
    }

    @Override // billing.PurchaseObserver
    public final void onRestoreFailed() {
        CloseHostAction closeHostAction = new CloseHostAction(this);
        AppComponent appComponent = this.host;
        appComponent.getMainConfiguration().runOnUiThread(closeHostAction);
    }
}
