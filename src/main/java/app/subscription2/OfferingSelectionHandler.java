/*
 * Plan-selection callback for the win-back screen. Given the ProductOffering the user picked, it
 * rebinds the screen to that offering's product through WinBackFragment.bindProduct. A null
 * offering fails the not-null check before anything is bound.
 */
package app.subscription2;

import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfferingSelectionHandler extends Lambda implements Function1 {
    public final WinBackFragment viewModel;

    public OfferingSelectionHandler(WinBackFragment winBackFragment) {
        super(1);
        this.viewModel = winBackFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ProductOffering productOffering = (ProductOffering) obj;
        Intrinsics.checkNotNullParameter(productOffering, "productOffering");
        WinBackFragment.bindProduct(this.viewModel, productOffering.product);
        return Unit.INSTANCE;
    }
}
