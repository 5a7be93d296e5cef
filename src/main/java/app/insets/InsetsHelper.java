package app.insets;

import android.view.View;

import java.util.WeakHashMap;

import kotlin.Unit;

import q0.c0_2;
import q0.m0_2;
import q0.r0_2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsHelper {
    public static final void applyInsetsListener(View view, Function3<? super View, ? super r0_2, ? super InitialPadding, Unit> action) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        // Captured before the listener is set, so every insets pass starts from this baseline.
        // Start and end padding go in the left and right slots.
        InitialPadding initialPadding = new InitialPadding(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        view.setOnApplyWindowInsetsListener(new InsetsListener(action, initialPadding));
        WeakHashMap<View, m0_2> map = c0_2.a;
        if (c0_2.g_2.b(view)) {
            view.requestApplyInsets();
        } else {
            // Request insets again once the view gets attached
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override // android.view.View.OnAttachStateChangeListener
                public void onViewAttachedToWindow(View v) {
                    // Removed first so the request runs on the first attach only, not on every
                    // later reattach.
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
