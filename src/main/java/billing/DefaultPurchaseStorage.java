/*
 * Records ownership as one boolean per product SKU in a private preferences file. An unknown SKU
 * reads as not purchased, savePurchase sets the flag and removePurchase deletes the key.
 */
package billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrolio.foundation.android.ZenrolioApplication;

/**
 * Keeps the owned products in the app's shared preferences, one flag per SKU.
 */
public final class DefaultPurchaseStorage implements PurchaseStorage {
    private static final String PREFERENCES = "purchases";

    /**
     * Looked up on every call; the platform caches preferences by name, so each lookup returns the
     * same instance.
     */
    private SharedPreferences preferences() {
        return ZenrolioApplication.getInstance().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public boolean isPurchased(InAppProduct product) {
        return preferences().getBoolean(product.getSku(), false);
    }

    @Override
    public void savePurchase(InAppProduct product) {
        // apply updates memory at once and writes to disk in the background, so isPurchased sees
        // the change immediately.
        preferences().edit().putBoolean(product.getSku(), true).apply();
    }

    @Override
    public void removePurchase(InAppProduct product) {
        preferences().edit().remove(product.getSku()).apply();
    }
}
