package display;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Reads the display size and density.
 */
public final class DisplayInfoProvider {
    private DisplayInfoProvider() {
    }

    /**
     * The current size and density of the display the context shows on.
     */
    public static DisplayInfo get(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new DisplayInfo(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi, metrics.density,
                metrics.scaledDensity);
    }
}
