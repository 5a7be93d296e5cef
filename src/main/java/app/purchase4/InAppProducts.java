/*
 * Groups the app's purchasable products: the remove-ads purchase, the premium list and one
 * combined list of every product with duplicates dropped.
 */
package app.purchase4;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class InAppProducts {
    public final List<Product> allProducts;
    public final Product.Purchase removeAds;
    public final List<Product> premium;

    @Override
    public final String toString() {
        Product.Purchase purchase = this.removeAds;
        List<Product> list = this.premium;
        List<Product> list2 = this.allProducts;
        return "InAppProducts(removeAds=" + purchase + ", premium=" + list + ", allProducts=" + list2 + ")";
    }

    /**
     * Each argument is rejected with an exception when null, before any field is set.
     */
    public InAppProducts(Product.Purchase removeAds, List<? extends Product> premium, Product... otherProducts) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(removeAds, "removeAds");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(premium, "premium");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otherProducts, "otherProducts");
        this.removeAds = removeAds;
        this.premium = (List<Product>) premium;
        // Extra products come first, with removeAds appended at the end.
        List list = CollectionsKt.plus((Collection) ArraysKt.asList(otherProducts), removeAds);
        // Premium items lead; passing through a set drops duplicates by Product equality while
        // keeping first-seen order, e.g. premium [A,B], others [B,C], removeAds R gives [A,B,C,R].
        this.allProducts = CollectionsKt.toList(CollectionsKt.toMutableSet(CollectionsKt.plus((Iterable) premium, list)));
    }
}
