/*
 * Supplies the purchase screen's configuration.
 */
package app.purchase3;

import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig;

public interface PurchaseConfigProvider {
    PurchaseConfig getConfig();
}
