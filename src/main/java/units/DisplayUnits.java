/*
 * Divides pixels by the display density: 90 px at density 1.5 gives 60 dp.
 */
package units;

import android.util.DisplayMetrics;

/** Converts pixels to density-independent pixels. */
public final class DisplayUnits {

    private DisplayUnits() {
    }

    public static float toDp(int pixels, DisplayMetrics metrics) {
        return pixels / metrics.density;
    }
}
