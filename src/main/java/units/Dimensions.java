/*
 * Divides pixels by the display density: 300 px at density 2.0 gives 150 dp.
 */
package units;

import android.util.DisplayMetrics;

/** Converts pixels to density-independent pixels. */
public final class Dimensions {

    private Dimensions() {
    }

    public static float pxToDp(int pixels, DisplayMetrics metrics) {
        return pixels / metrics.density;
    }
}
