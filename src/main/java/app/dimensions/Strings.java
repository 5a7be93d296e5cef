package app.dimensions;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Dimension conversions with the system display metrics.
 */
public final class Strings {
    private Strings() {
    }

    /** A value in the given TypedValue unit (1 = dp) in pixels, e.g. 4dp at density 2 is 8.0. */
    public static float applyDimension(int unit, float value) {
        return TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics());
    }
}
