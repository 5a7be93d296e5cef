package com.zenrolio.calculator.droidphone.widget;

import app.support.SupportActions;
import com.zenrolio.foundation.android.ZenrolioApplication;

/** Whether the user is Pro, which unlocks the widget's keypad; remove-ads alone does not. */
public final class Subscription {
    private Subscription() {
    }

    public static boolean isActive() {
        return ZenrolioApplication.getInstance().container.resolve(SupportActions.class).isPro();
    }
}
