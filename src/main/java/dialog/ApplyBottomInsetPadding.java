/*
 * Keeps a view's bottom padding clear of window insets. Called as a three-argument function with
 * the view, the current insets and the padding recorded before any insets were applied, it sets
 * the bottom padding to the inset plus that original value. Left, top and right padding stay as
 * they are.
 */
package dialog;

import android.view.View;

import app.insets.InitialPadding;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.core.view.WindowInsetsCompat;

public final class ApplyBottomInsetPadding extends Lambda implements Function3 {
    public static final ApplyBottomInsetPadding INSTANCE = new ApplyBottomInsetPadding(3);

    public ApplyBottomInsetPadding(int arity) {
        super(arity);
    }

    public final void applyPadding(View view, WindowInsetsCompat insets, InitialPadding initialPadding) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter(initialPadding, "initialPadding");
        // Adding to initialPadding.bottom rather than to the current padding stops repeated inset
        // dispatches from stacking: an original 16 with a 48 inset gives 64 on every pass, not 64,
        // then 112.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.getInsets(7).bottom + initialPadding.bottom);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object view, Object insets, Object initialPadding) {
        applyPadding((View) view, (WindowInsetsCompat) insets, (InitialPadding) initialPadding);
        return Unit.INSTANCE;
    }
}
