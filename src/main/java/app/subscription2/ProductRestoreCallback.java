/*
 * Restores the discount screen's chosen product from a result bundle. It reads the Product
 * parcelable saved under KEY_SELECTED_PRODUCT and refreshes the feature list for it.
 */
package app.subscription2;

import android.os.Bundle;
import android.os.Parcelable;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import app.util.BundleExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductRestoreCallback extends Lambda implements Function2 {
    public final DiscountFragment fragment;

    public ProductRestoreCallback(DiscountFragment discountFragment) {
        super(2);
        this.fragment = discountFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Parcelable parcelable = BundleExtensions.getParcelable(bundle, "KEY_SELECTED_PRODUCT", Product.class);
        // A missing value makes the callback throw IllegalStateException, so updateFeatureList is
        // never called with null.
        if (parcelable == null) {
            throw new IllegalStateException(("Bundle does not contain a parcelable value with the key: KEY_SELECTED_PRODUCT.").toString());
        }
        DiscountFragment.updateFeatureList(this.fragment, (Product) parcelable);
        return Unit.INSTANCE;
    }
}
