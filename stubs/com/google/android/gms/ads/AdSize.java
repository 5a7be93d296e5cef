// Stand-in for Google Mobile Ads' AdSize: a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Configuration;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * An anchored adaptive banner for the given width in dp: about 15% of the screen height in the
     * current orientation, kept between 50 and 90 dp and below the width.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        if (width <= 0) {
            return INVALID;
        }
        Configuration configuration = context.getResources().getConfiguration();
        int screenHeightDp = configuration.screenHeightDp > 0 ? configuration.screenHeightDp : 640;
        int height = Math.round(screenHeightDp * 0.15f);
        height = Math.max(50, Math.min(90, height));
        return new AdSize(width, Math.min(height, width));
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
