/*
 * Value event broadcast after a completed purchase, carrying the bought BillingProduct; two events
 * are equal when their products are equal.
 */
package app.subscription5;

import billing.BillingProduct;

import java.util.Objects;

public final class PurchaseEvent {
    public final BillingProduct product;

    public PurchaseEvent(BillingProduct product) {
        this.product = product;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseEvent)) {
            return false;
        }
        // Null-tolerant comparison that delegates to BillingProduct.equals.
        return Objects.equals(this.product, ((PurchaseEvent) other).product);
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
