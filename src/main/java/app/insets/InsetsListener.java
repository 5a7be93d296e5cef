package app.insets;

import android.view.View;
import android.view.WindowInsets;

import q0.r0_2;

import ye.q_2;

import ze.l_2;

/**
 * Passes each insets dispatch to the action, along with the view, a compat wrapper of the insets
 * and the padding captured at install.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final q_2 action;
    public final InitialPadding initialPadding;

    public InsetsListener(q_2 action, InitialPadding initialPadding) {
        this.action = action;
        this.initialPadding = initialPadding;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        l_2.f(this.action, "$action");
        InitialPadding padding = this.initialPadding;
        l_2.f(padding, "$initialPadding");
        l_2.f(view, "view");
        l_2.f(windowInsets, "insets");
        r0_2 insetsCompat = r0_2.g(null, windowInsets);
        this.action.invoke(view, insetsCompat, padding);
        // The insets are returned as received, so nothing is consumed here.
        return windowInsets;
    }
}
