/*
 * Applies a color, passed as a Number, to the discount screen's toolbar background and to the
 * window's status bar. No API-level check guards the window call.
 */
package app.subscription2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StatusBarColorUpdater extends Lambda implements Function1 {
    public final DiscountFragment fragment;

    public StatusBarColorUpdater(DiscountFragment discountFragment) {
        super(1);
        this.fragment = discountFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        DiscountFragment.Companion companion = DiscountFragment.Companion;
        this.fragment.getBinding().toolbar.setBackgroundColor(intValue);
        this.fragment.requireActivity().getWindow().setStatusBarColor(intValue);
        return Unit.INSTANCE;
    }
}
