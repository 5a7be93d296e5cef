/*
 * Immutable pair of a billing result and a possibly null list of purchase history records,
 * compared, hashed and printed by both fields.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseHistoryResult {

    public final BillingResult billingResult;
    public final List<PurchaseHistoryRecord> purchaseHistoryRecords;

    /**
     * Accepts a list of any PurchaseHistoryRecord subtype and stores the same list under the base
     * element type through an unchecked cast.
     */
    public PurchaseHistoryResult(BillingResult billingResult, List<? extends PurchaseHistoryRecord> purchaseHistoryRecordList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        this.billingResult = billingResult;
        this.purchaseHistoryRecords = (List<PurchaseHistoryRecord>) purchaseHistoryRecordList;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to another PurchaseHistoryResult whose billing result and record list both
        // match under null-safe equals.
        if (this == o) return true;
        if (!(o instanceof PurchaseHistoryResult)) return false;
        PurchaseHistoryResult other0 = (PurchaseHistoryResult) o;
        BillingResult other1 = other0.billingResult;
        if (!Intrinsics.areEqual(this.billingResult, other1)) return false;
        if (!Intrinsics.areEqual(purchaseHistoryRecords, other0.purchaseHistoryRecords)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is 31 times the billing result hash plus the list hash, or plus 0 when the list is
        // null.
        int a = this.billingResult.hashCode();
        a *= 31;
        List<PurchaseHistoryRecord> list = this.purchaseHistoryRecords;
        int b = list == null ? 0 : list.hashCode();
        return a + b;
    }

    @Override
    public String toString() {
        // Output has the form PurchaseHistoryResult(billingResult=...,
        // purchaseHistoryRecordList=...).
        BillingResult a = this.billingResult;
        List<PurchaseHistoryRecord> b = this.purchaseHistoryRecords;
        StringBuilder sb = new StringBuilder();
        String c = "PurchaseHistoryResult(billingResult=";
        StringBuilder sb2 = sb.append(c);
        return (sb2.append(a).append(", ").append("purchaseHistoryRecordList=").append(b).append(')')).toString();
    }
}
