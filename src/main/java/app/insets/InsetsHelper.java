/*
 * Installs a window-insets callback on a view. The view's padding is captured first, and every
 * insets dispatch then calls the action with the view, the insets and that same captured padding.
 * An insets pass is requested now, or once the view is attached.
 */
package app.insets;

import android.view.View;


import kotlin.Unit;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsHelper {
    public static final void applyInsetsListener(View view, Function3<? super View, ? super WindowInsetsCompat, ? super InitialPadding, Unit> action) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        // Captured before any insets arrive, so the action can add insets to the original padding
        // instead of to padding it set earlier.
        InitialPadding initialPadding = new InitialPadding(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        view.setOnApplyWindowInsetsListener(new InsetsListener(action, initialPadding));
        if (ViewCompat.isAttachedToWindow(view)) {
            view.requestApplyInsets();
        } else {
            // Request insets again once the view gets attached
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override // android.view.View.OnAttachStateChangeListener
                public void onViewAttachedToWindow(View v) {
                    view.removeOnAttachStateChangeListener(this);
                    view.requestApplyInsets();
                }

                @Override // android.view.View.OnAttachStateChangeListener
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }
}
