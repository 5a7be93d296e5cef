/*
 * Helpers that read values from an Android Context: finding the Activity behind a context and
 * resolving theme attributes. Each resolve method goes through resolveAttribute, which asks the
 * context's theme to fill a TypedValue, and then reads it as a raw int, a single-color
 * ColorStateList, or a dimension converted with the display metrics. The short overloads create a
 * fresh TypedValue and always resolve references.
 */
package app.theme;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeUtils {
    // Unwraps ContextWrappers until an Activity is found; stops at the Application or a non-wrapper.
    public static final Activity findActivity(Context context) {
        Context current = context;
        Activity activity;
        while (true) {
            // Application is itself a ContextWrapper, so it is tested first to end the walk there
            // instead of unwrapping it.
            boolean isApplication = current instanceof Application;
            activity = null;
            if (isApplication) {
                break;
            }
            if (current instanceof Activity) {
                activity = (Activity) current;
                break;
            }
            if (!(current instanceof ContextWrapper)) {
                break;
            }
            current = ((ContextWrapper) current).getBaseContext();
            // Ends the walk if unwrapping leads back to the starting context, so a wrapper that
            // returns the original context cannot loop forever.
            if (current == context) {
                break;
            }
            Intrinsics.checkNotNull(current);
        }
        if (activity == null) {
            // Reached whenever the walk ends without an Activity: at an Application, at a
            // non-wrapper, or on returning to the start.
            throw new IllegalStateException(("Could not find an Activity in the given context: " + context).toString());
        }
        return activity;
    }

    public static final int resolveAttributeData(Context context, int themeAttr, TypedValue typedValue, boolean resolveRefs) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(typedValue, "typedValue");
        resolveAttribute(context, themeAttr, typedValue, resolveRefs);
        // Returns the data field without checking the resolved type, so the caller must know the
        // attribute holds an int or a color.
        return typedValue.data;
    }

    public static int resolveAttributeInt(Context context, int themeAttr) {
        return resolveAttributeData(context, themeAttr, new TypedValue(), true);
    }

    public static final ColorStateList resolveColorStateList(Context context, int themeAttr, TypedValue typedValue, boolean resolveRefs) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(typedValue, "typedValue");
        // valueOf wraps the resolved int as one color used for every state.
        ColorStateList valueOf = ColorStateList.valueOf(resolveAttributeData(context, themeAttr, typedValue, resolveRefs));
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(...)");
        return valueOf;
    }

    public static ColorStateList resolveColorStateList(Context context, int themeAttr) {
        return resolveColorStateList(context, themeAttr, new TypedValue(), true);
    }

    public static float resolveDimension(Context context, int themeAttr) {
        TypedValue typedValue = new TypedValue();
        Intrinsics.checkNotNullParameter(context, "<this>");
        resolveAttribute(context, themeAttr, typedValue, true);
        // getDimension converts the value from its unit, such as dp or sp, to pixels using the
        // display metrics.
        return typedValue.getDimension(context.getResources().getDisplayMetrics());
    }

    public static final void resolveAttribute(Context context, int themeAttr, TypedValue typedValue, boolean resolveRefs) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(typedValue, "typedValue");
        context.getTheme().resolveAttribute(themeAttr, typedValue, resolveRefs);
    }
}
