package util;

import android.content.res.Resources;
import android.util.TypedValue;

/** Converts density-independent pixels to whole pixels with the system display metrics. */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }
}
