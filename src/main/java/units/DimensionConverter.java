package units;

import android.content.res.Resources;
import android.util.TypedValue;

/** Converts density-independent pixels to whole pixels with the system display metrics. */
public final class DimensionConverter {

    private DimensionConverter() {
    }

    public static int toPixels(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }
}
