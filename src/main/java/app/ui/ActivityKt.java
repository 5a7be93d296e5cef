/*
 * Reads the boolean theme attribute shouldApplyWindowInsets from an activity's theme, and returns
 * false when the theme leaves it unset.
 */
package app.ui;

import android.app.Activity;
import android.content.res.TypedArray;

import com.zenrolio.calculator.droidphone.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityKt {
    public static final boolean shouldApplyWindowInsets(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // A null attribute set with zero default style and resource means only the activity's
        // theme supplies the value.
        TypedArray obtainStyledAttributes = activity.obtainStyledAttributes(null, new int[]{R.attr.shouldApplyWindowInsets}, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        boolean result = obtainStyledAttributes.getBoolean(0, false);
        // After recycle the TypedArray must not be touched, which is why the value is read first.
        obtainStyledAttributes.recycle();
        return result;
    }
}
