package util;

import android.content.res.Resources;
import android.util.TypedValue;

/** Converts density-independent pixels to whole pixels with the system display metrics. */
public final class Dimens {

    private Dimens() {
    }

    public static int dp(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }
}
