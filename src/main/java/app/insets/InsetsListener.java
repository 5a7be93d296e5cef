/*
 * Bridges platform insets to the Kotlin action: each dispatch wraps the WindowInsets as
 * WindowInsetsCompat and passes it with the view and the fixed InitialPadding.
 */
package app.insets;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final Function3 action;
    public final InitialPadding initialPadding;

    public InsetsListener(Function3 action, InitialPadding initialPadding) {
        this.action = action;
        this.initialPadding = initialPadding;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // These checks throw before the action runs if any argument is null.
        Intrinsics.checkNotNullParameter(this.action, "$action");
        InitialPadding padding = this.initialPadding;
        Intrinsics.checkNotNullParameter(padding, "$initialPadding");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        WindowInsetsCompat insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null);
        this.action.invoke(view, insetsCompat, padding);
        // Returns the insets it received, so nothing is consumed here.
        return windowInsets;
    }
}
