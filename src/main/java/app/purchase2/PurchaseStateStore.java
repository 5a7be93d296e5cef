package app.purchase2;

import billing.Purchasable;
import billing.StateStore;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import settings.SettingsStore;

/**
 * Stores each product's purchased flag as a boolean in SettingsStore.
 */
public final class PurchaseStateStore implements StateStore {
    public final SettingsStore settings;
    public final Purchasable removeAdsProduct;
    public final Purchasable nboProduct;

    public PurchaseStateStore(SettingsStore settings, Purchasable purchasable, Purchasable purchasable2) {
        this.settings = settings;
        this.removeAdsProduct = purchasable;
        this.nboProduct = purchasable2;
    }

    // Settings key under which the purchased flag of a product is stored
    public final String keyFor(Purchasable purchasable) {
        // Remove-ads and NBO use fixed keys. Every other product uses "PRODUCT_" plus its ID, e.g.
        // "PRODUCT_com.zenrolio.pro.forever".
        if (purchasable.equals(this.removeAdsProduct)) {
            return "REMOVE_AD_IN_APP_PRODUCT_PURCHASED";
        }
        return purchasable.equals(this.nboProduct) ? "NBO" : "PRODUCT_" + purchasable.getId();
    }

    @Override // billing.StateStore
    public final void setPurchased(Purchasable purchasable) {
        this.settings.setBoolean(keyFor(purchasable), true);
    }

    @Override // billing.StateStore
    public final boolean isPurchased(Purchasable purchasable) {
        // A product that was never marked purchased reads as false.
        return this.settings.getBoolean(keyFor(purchasable), false);
    }

    @Override // billing.StateStore
    public final void clearPurchase(Product product) {
        // Removes the key instead of writing false, so later reads fall back to the default false.
        this.settings.remove(keyFor(product));
    }
}
