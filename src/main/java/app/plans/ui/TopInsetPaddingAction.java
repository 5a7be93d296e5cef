/*
 * Insets callback that sets a view's top padding to its initial top padding plus the status-bar
 * inset, leaving the other three sides unchanged.
 */
package app.plans.ui;

import android.view.View;

import app.insets.InitialPadding;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import androidx.core.view.WindowInsetsCompat;

public final class TopInsetPaddingAction extends Lambda implements Function3 {
    public static final TopInsetPaddingAction INSTANCE = new TopInsetPaddingAction(3);

    @Override
    public final Object invoke(Object view, Object insets, Object initialPadding) {
        View target = (View) view;
        WindowInsetsCompat windowInsets = (WindowInsetsCompat) insets;
        InitialPadding padding = (InitialPadding) initialPadding;
        // Type mask 1 selects the status bars
        int statusBarTop = windowInsets.getInsets(1).top;
        // Adding to the recorded initial padding, not the current one, keeps repeated inset passes
        // from stacking: initial 16 plus inset 24 gives 40 every time.
        int top = padding.top + statusBarTop;
        target.setPadding(target.getPaddingLeft(), top, target.getPaddingRight(), target.getPaddingBottom());
        return Unit.INSTANCE;
    }

    public TopInsetPaddingAction(int arity) {
        super(arity);
    }
}
