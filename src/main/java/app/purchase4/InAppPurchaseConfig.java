/*
 * Bundles the four pieces a purchase setup needs: the billing client, purchase storage, product
 * set and in-house configuration, each required non-null. Equality, hash code and text form are
 * built field by field over these four values, so two configs match only when all four match by
 * their own equals.
 */
package app.purchase4;

import billing.DefaultPurchaseStorage;
import billing.PurchaseStorage;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import kotlin.collections.CollectionsKt;

public final class InAppPurchaseConfig {

    public final BillingClient client;
    public final InAppProducts products;
    public final InHouseConfiguration inHouseConfiguration;
    public final PurchaseStorage storage;

    static {
        new Companion(null);
        // Class loading builds a config from a no-op client, default storage, an empty premium
        // list and a no-op in-house configuration.
        new InAppPurchaseConfig(new NoOpBillingClient(), new DefaultPurchaseStorage(),
                new InAppProducts(new Product.Purchase(""), CollectionsKt.emptyList()), new NoOpInHouseConfiguration());
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    /**
     * Rejects any null argument before assigning, so a built config never holds null fields.
     */
    public InAppPurchaseConfig(BillingClient billingClient, PurchaseStorage storage, InAppProducts inAppProducts, InHouseConfiguration inHouseConfiguration) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingClient, "client");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storage, "storage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inAppProducts, "products");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inHouseConfiguration, "inHouseConfiguration");
        this.client = billingClient;
        this.storage = storage;
        this.products = inAppProducts;
        this.inHouseConfiguration = inHouseConfiguration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InAppPurchaseConfig)) {
            return false;
        }
        InAppPurchaseConfig inAppPurchaseConfig = (InAppPurchaseConfig) obj;
        // Fields are compared in the order client, storage, products, in-house configuration,
        // returning false at the first mismatch.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.client, inAppPurchaseConfig.client)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.storage, inAppPurchaseConfig.storage)) {
            return false;
        }
        // InAppProducts defines no equals, so products match only when both configs hold the same
        // object.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.products, inAppPurchaseConfig.products)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.inHouseConfiguration, inAppPurchaseConfig.inHouseConfiguration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the four hashes with multiplier 31: hashes c, s, p, i give ((c*31 + s)*31 + p)*31
        // + i, e.g. 1, 2, 3, 4 gives 31810; int overflow simply wraps.
        return this.inHouseConfiguration.hashCode() + ((this.products.hashCode() + ((this.storage.hashCode() + (this.client.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        BillingClient billingClient = this.client;
        PurchaseStorage storage = this.storage;
        InAppProducts inAppProducts = this.products;
        InHouseConfiguration inHouseConfiguration = this.inHouseConfiguration;
        return "InAppPurchaseConfig(client=" + billingClient + ", storage=" + storage + ", products=" + inAppProducts + ", inHouseConfiguration=" + inHouseConfiguration + ")";
    }
}
