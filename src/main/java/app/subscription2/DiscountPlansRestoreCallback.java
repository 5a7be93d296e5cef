/*
 * Restores the win-back screen's plan state from a result bundle. It reads the full and discounted
 * offering lists and a discount value into the fragment, binds the product of the second
 * discounted offering, and hands both lists to the plans view. Either list being absent throws
 * IllegalStateException. If only the second list is missing, allOfferings has already been
 * replaced.
 */
package app.subscription2;

import android.os.Bundle;

import app.util.BundleExtensions;
import app.util.BundleReader;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscountPlansRestoreCallback extends Lambda implements Function2 {
    public final WinBackFragment viewModel;

    public DiscountPlansRestoreCallback(WinBackFragment winBackFragment) {
        super(2);
        this.viewModel = winBackFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        // The string argument is only null-checked and is not otherwise used.
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        ArrayList parcelableArrayList = BundleExtensions.getParcelableArrayList(bundle, "KEY_OFFERINGS");
        if (parcelableArrayList == null) {
            throw new IllegalStateException(("Bundle does not contain an ArrayList<ProductOffering> value with the key: KEY_OFFERINGS.").toString());
        }
        WinBackFragment winBackFragment = this.viewModel;
        winBackFragment.allOfferings = parcelableArrayList;
        ArrayList parcelableArrayList2 = BundleExtensions.getParcelableArrayList(bundle, "KEY_DISCOUNT_OFFERINGS");
        if (parcelableArrayList2 == null) {
            throw new IllegalStateException(("Bundle does not contain an ArrayList<ProductOffering> value with the key: KEY_DISCOUNT_OFFERINGS.").toString());
        }
        winBackFragment.offerings = parcelableArrayList2;
        this.viewModel.discountPercent = BundleReader.readInt(bundle);
        // Index 1 needs the discounted list to hold at least two entries; a shorter list throws
        // IndexOutOfBoundsException before the plans view is updated.
        WinBackFragment.bindProduct(this.viewModel, this.viewModel.offerings.get(1).product);
        this.viewModel.getBinding().plans.updateOfferings(this.viewModel.allOfferings, this.viewModel.offerings);
        return Unit.INSTANCE;
    }
}
