/*
 * Holds a billing result and a non-null purchase list, with equality, hash and text built from
 * both.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasesResult {

    public final BillingResult billingResult;
    public final List<Purchase> purchases;

    /**
     * Both arguments are null-checked at construction, which lets hashCode call the list's
     * hashCode directly.
     */
    public PurchasesResult(BillingResult billingResult, List<? extends Purchase> purchasesList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchasesList, "purchasesList");
        this.billingResult = billingResult;
        this.purchases = (List<Purchase>) purchasesList;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when the other object is a PurchasesResult with a matching billing result and
        // purchase list.
        if (this == o) return true;
        if (!(o instanceof PurchasesResult)) return false;
        PurchasesResult other0 = (PurchasesResult) o;
        BillingResult other1 = other0.billingResult;
        if (!Intrinsics.areEqual(this.billingResult, other1)) return false;
        if (!Intrinsics.areEqual(purchases, other0.purchases)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is 31 times the billing result hash plus the purchase list hash.
        int a = this.billingResult.hashCode();
        a *= 31;
        return a + this.purchases.hashCode();
    }

    @Override
    public String toString() {
        // Text form is PurchasesResult(billingResult=..., purchasesList=...).
        BillingResult a = this.billingResult;
        List<Purchase> b = this.purchases;
        StringBuilder sb = new StringBuilder();
        String c = "PurchasesResult(billingResult=";
        StringBuilder sb2 = sb.append(c);
        return (sb2.append(a).append(", ").append("purchasesList=").append(b).append(')')).toString();
    }
}
