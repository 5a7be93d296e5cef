/*
 * Restores the new subscription screen's selection from a result bundle. It reads the Product
 * saved under KEY_SELECTED_PRODUCT, applies it through onProductSelected, and then passes the
 * matching offering to the trial text's plan-selected listener.
 */
package app.subscription2;

import android.os.Bundle;
import android.os.Parcelable;

import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import app.util.BundleExtensions;

import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectedProductRestoreCallback extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final SubscriptionNewFragment viewModel;

    public SelectedProductRestoreCallback(SubscriptionNewFragment subscriptionNewFragment) {
        super(2);
        this.viewModel = subscriptionNewFragment;
    }

    @Override
    public final Unit invoke(String obj, Bundle obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Parcelable parcelable = BundleExtensions.getParcelable(bundle, "KEY_SELECTED_PRODUCT", Product.class);
        if (parcelable == null) {
            throw new IllegalStateException(("Bundle does not contain a parcelable value with the key: KEY_SELECTED_PRODUCT.").toString());
        }
        Product product = (Product) parcelable;
        SubscriptionNewFragment subscriptionNewFragment = this.viewModel;
        SubscriptionNewFragment.onProductSelected(subscriptionNewFragment, product);
        // The listener is fetched once and then given the first offering whose product equals
        // selectedProduct, as that field stands after onProductSelected. Intrinsics.areEqual
        // compares with equals and treats two nulls as equal.
        Function1 onPlanSelectedListener = this.viewModel.getBinding().trialText.getOnPlanSelectedListener();
        for (Object next : this.viewModel.offerings) {
            if (Intrinsics.areEqual(((ProductOffering) next).product, this.viewModel.selectedProduct)) {
                onPlanSelectedListener.invoke(next);
                return Unit.INSTANCE;
            }
        }
        // If no offering matches, this throws NoSuchElementException, but only after
        // onProductSelected has already run.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
