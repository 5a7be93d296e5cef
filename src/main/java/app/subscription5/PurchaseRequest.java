/*
 * Value request carrying a BillingProduct, posted on the EventBus once a purchase has gone
 * through. Equality follows the product, and its text matches PurchaseEvent's "Purchase(product="
 * form.
 */
package app.subscription5;

import billing.BillingProduct;

import java.util.Objects;

public final class PurchaseRequest {
    public final BillingProduct product;

    public PurchaseRequest(BillingProduct product) {
        this.product = product;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseRequest)) {
            return false;
        }
        // Null-tolerant comparison that delegates to BillingProduct.equals.
        return Objects.equals(this.product, ((PurchaseRequest) other).product);
    }

    @Override
    public final int hashCode() {
        // product must be non-null for hashing, though equals accepts null.
        return this.product.hashCode();
    }

    @Override
    public final String toString() {
        return "Purchase(product=" + this.product + ')';
    }
}
