/*
 * Restores the new subscription screen after a result. It stores the offerings and a selected
 * index read from the bundle, selects the product of the second offering, and then refreshes the
 * plan widget that the configured type uses. For SubscriptionType.NEW_C, the trial text's
 * plan-selected listener receives the second offering. For every other type, the plans view is
 * rebuilt from the selected index and the offerings.
 */
package app.subscription2;

import android.os.Bundle;

import app.subscription3.SubscriptionType;
import app.util.BundleExtensions;
import app.util.BundleReader;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlansRestoreCallback extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final SubscriptionNewFragment viewModel;

    public PlansRestoreCallback(SubscriptionNewFragment subscriptionNewFragment) {
        super(2);
        this.viewModel = subscriptionNewFragment;
    }

    @Override
    public final Unit invoke(String obj, Bundle obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        ArrayList parcelableArrayList = BundleExtensions.getParcelableArrayList(bundle, "KEY_OFFERINGS");
        if (parcelableArrayList == null) {
            throw new IllegalStateException(("Bundle does not contain an ArrayList<ProductOffering> value with the key: KEY_OFFERINGS.").toString());
        }
        SubscriptionNewFragment subscriptionNewFragment = this.viewModel;
        subscriptionNewFragment.offerings = parcelableArrayList;
        // The index must be stored before the else branch below, because plans.updateOfferings
        // reads it back from the field.
        subscriptionNewFragment.selectedIndex = BundleReader.readInt(bundle);
        SubscriptionNewFragment subscriptionNewFragment2 = this.viewModel;
        // This always uses offerings.get(1), whatever selectedIndex holds, so the list needs at
        // least two entries.
        SubscriptionNewFragment.onProductSelected(subscriptionNewFragment2, subscriptionNewFragment2.offerings.get(1).product);
        if (this.viewModel.getConfig().type == SubscriptionType.NEW_C) {
            this.viewModel.getBinding().trialText.getOnPlanSelectedListener().invoke(this.viewModel.offerings.get(1));
        } else {
            this.viewModel.getBinding().plans.updateOfferings(this.viewModel.selectedIndex, this.viewModel.offerings);
        }
        return Unit.INSTANCE;
    }
}
