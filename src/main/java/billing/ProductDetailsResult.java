/*
 * Value holder pairing a billing result with a possibly null product details list, with equality,
 * hashing and text all based on both fields.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsResult {

    public final BillingResult billingResult;
    public final List<ProductDetails> productDetailsList;

    public ProductDetailsResult(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        this.billingResult = billingResult;
        this.productDetailsList = productDetailsList;
    }

    @Override
    public boolean equals(Object o) {
        // Two results are equal when their billing results and their lists both match under
        // null-safe equals.
        if (this == o) return true;
        if (!(o instanceof ProductDetailsResult)) return false;
        ProductDetailsResult other0 = (ProductDetailsResult) o;
        BillingResult other1 = other0.billingResult;
        if (!Intrinsics.areEqual(this.billingResult, other1)) return false;
        if (!Intrinsics.areEqual(productDetailsList, other0.productDetailsList)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is 31 times the billing result hash plus the list hash, with 0 for a null list,
        // which keeps it consistent with equals.
        int a = this.billingResult.hashCode();
        a *= 31;
        List<ProductDetails> list = this.productDetailsList;
        int b = list == null ? 0 : list.hashCode();
        return a + b;
    }

    @Override
    public String toString() {
        // Prints as ProductDetailsResult(billingResult=..., skuDetailsList=...), with the list
        // shown under the label skuDetailsList.
        BillingResult a = this.billingResult;
        List<ProductDetails> b = this.productDetailsList;
        StringBuilder sb = new StringBuilder();
        String c = "ProductDetailsResult(billingResult=";
        StringBuilder sb2 = sb.append(c);
        return (sb2.append(a).append(", ").append("skuDetailsList=").append(b).append(')')).toString();
    }
}
