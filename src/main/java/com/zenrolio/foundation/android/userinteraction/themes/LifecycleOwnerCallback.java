/*
 * A one-argument function object that, given a LifecycleOwner, asks the stored ThemeController to
 * refresh and returns Unit; the owner is only null-checked and not otherwise used.
 */
package com.zenrolio.foundation.android.userinteraction.themes;

import androidx.lifecycle.LifecycleOwner;

import control.ThemeController;

import kotlin.Unit;

import functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LifecycleOwnerCallback extends Lambda implements Function1 {
    public final ThemeController themeController;

    public LifecycleOwnerCallback(ThemeController themeController) {
        // Passes arity 1 to Lambda, matching the single parameter of invoke.
        super(1);
        this.themeController = themeController;
    }

    @Override
    public final Object invoke(Object obj) {
        LifecycleOwner owner = (LifecycleOwner) obj;
        Intrinsics.checkNotNullParameter(owner, "it");
        this.themeController.refresh();
        return Unit.INSTANCE;
    }
}
