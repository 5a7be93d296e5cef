/*
 * Pairs each screen density bucket with its dots-per-inch value from DisplayMetrics; UNDEFINED
 * uses 0. The Companion holds no members.
 */
package screen;

import android.util.DisplayMetrics;

/** The standard screen density buckets, by dots per inch. */
public enum ScreenDensity {
    UNDEFINED(0),
    LDPI(DisplayMetrics.DENSITY_LOW),
    MDPI(DisplayMetrics.DENSITY_MEDIUM),
    TVDPI(DisplayMetrics.DENSITY_TV),
    HDPI(DisplayMetrics.DENSITY_HIGH),
    XHDPI(DisplayMetrics.DENSITY_XHIGH),
    XXHDPI(DisplayMetrics.DENSITY_XXHIGH),
    XXXHDPI(DisplayMetrics.DENSITY_XXXHIGH);

    public static final Companion Companion = new Companion();

    /**
     * The bucket's dots per inch, e.g. 160 for MDPI.
     */
    public final int dpi;

    ScreenDensity(int dpi) {
        this.dpi = dpi;
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
