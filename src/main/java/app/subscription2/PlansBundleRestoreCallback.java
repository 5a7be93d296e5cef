/*
 * Restores the discount screen's plan lists from a result bundle. KEY_OFFERINGS goes into
 * offerings and KEY_DISCOUNT_OFFERINGS into allOfferings. The feature list is then refreshed for
 * the second entry of allOfferings, and both lists are passed to the plans view in that order.
 * Either list being absent throws IllegalStateException; when only the second is missing,
 * offerings has already been replaced.
 */
package app.subscription2;

import android.os.Bundle;

import app.util.BundleExtensions;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlansBundleRestoreCallback extends Lambda implements Function2 {
    public final DiscountFragment fragment;

    public PlansBundleRestoreCallback(DiscountFragment discountFragment) {
        super(2);
        this.fragment = discountFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        ArrayList parcelableArrayList = BundleExtensions.getParcelableArrayList(bundle, "KEY_OFFERINGS");
        if (parcelableArrayList == null) {
            throw new IllegalStateException(("Bundle does not contain an ArrayList<ProductOffering> value with the key: KEY_OFFERINGS.").toString());
        }
        DiscountFragment discountFragment = this.fragment;
        discountFragment.offerings = parcelableArrayList;
        ArrayList parcelableArrayList2 = BundleExtensions.getParcelableArrayList(bundle, "KEY_DISCOUNT_OFFERINGS");
        if (parcelableArrayList2 == null) {
            throw new IllegalStateException(("Bundle does not contain an ArrayList<ProductOffering> value with the key: KEY_DISCOUNT_OFFERINGS.").toString());
        }
        discountFragment.allOfferings = parcelableArrayList2;
        // get(1) needs allOfferings to hold at least two entries, otherwise
        // IndexOutOfBoundsException is thrown before the plans view is touched.
        DiscountFragment.updateFeatureList(this.fragment, this.fragment.allOfferings.get(1).product);
        this.fragment.getBinding().plans.updateOfferings(this.fragment.offerings, this.fragment.allOfferings);
        return Unit.INSTANCE;
    }
}
