/*
 * Takes a color passed as a Number and applies it to the discount screen's bottom container. On
 * API 27 and above it also applies it to the window's navigation bar, so the two match.
 */
package app.subscription2;

import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavigationBarColorUpdater extends Lambda implements Function1 {
    public final DiscountFragment fragment;

    public NavigationBarColorUpdater(DiscountFragment discountFragment) {
        super(1);
        this.fragment = discountFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number subtype is accepted and narrowed with intValue, which gives the packed color
        // int the view and window setters expect.
        int intValue = ((Number) obj).intValue();
        DiscountFragment.Companion companion = DiscountFragment.Companion;
        this.fragment.getBinding().bottomContainer.setBackgroundColor(intValue);
        if (Build.VERSION.SDK_INT >= 27) {
            this.fragment.requireActivity().getWindow().setNavigationBarColor(intValue);
        }
        return Unit.INSTANCE;
    }
}
