/*
 * Divides a pixel count by the display density; for example, 300 pixels at density 2.0 gives 150
 * dp.
 */
package pixels;

import android.util.DisplayMetrics;

/** Converts pixels to density-independent pixels. */
public final class PixelConverter {

    private PixelConverter() {
    }

    public static float toDp(int pixels, DisplayMetrics metrics) {
        return pixels / metrics.density;
    }
}
