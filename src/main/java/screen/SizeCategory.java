/*
 * Pairs each screen size bucket with its value among Configuration's screenLayout size constants.
 * The Companion holds no members.
 */
package screen;

import android.content.res.Configuration;

/** The screen size buckets, by the value of Configuration.screenLayout's size bits. */
public enum SizeCategory implements ScreenSizeCategory {
    UNDEFINED(Configuration.SCREENLAYOUT_SIZE_UNDEFINED),
    SMALL(Configuration.SCREENLAYOUT_SIZE_SMALL),
    NORMAL(Configuration.SCREENLAYOUT_SIZE_NORMAL),
    LARGE(Configuration.SCREENLAYOUT_SIZE_LARGE),
    XLARGE(Configuration.SCREENLAYOUT_SIZE_XLARGE);

    public static final Companion Companion = new Companion();

    /**
     * The size bits' value, e.g. 1 for SMALL and 4 for XLARGE; UNDEFINED is 0.
     */
    public final int value;

    SizeCategory(int value) {
        this.value = value;
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
