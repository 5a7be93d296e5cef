package a0;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts a size in the given TypedValue unit (1 = dp) to whole pixels with the system display metrics.
 */
public final class Strings {
    private Strings() {
    }

    public static int applyDimension(int unit, float value) {
        return (int) TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics());
    }

    public static int applyDimension(int unit, int value) {
        return applyDimension(unit, (float) value);
    }

    public static int toPixels(int unit, float value) {
        return applyDimension(unit, value);
    }

    public static int toPixels(int unit, int value) {
        return applyDimension(unit, (float) value);
    }
}
