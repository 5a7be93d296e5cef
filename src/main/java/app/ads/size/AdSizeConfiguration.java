/*
 * Computes the banner height in pixels for the current screen, choosing a leaderboard on large
 * screens wide enough for it and a standard banner elsewhere.
 */
package app.ads.size;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.settings.IAdConfiguration;
import com.zenrolio.foundation.android.ZenrolioApplication;

import advertising.AdHelper;

import app.ads.views.ScreenMetrics;

import app.ads4.AdPolicy;

import layout.SizeF2;

import logging.Logger;

public abstract class AdSizeConfiguration implements IAdConfiguration {
    private static final float MAX_AD_HEIGHT_PERCENTAGE = 0.2f;
    private static final float MIN_AD_HEIGHT_DP = 50.0f;

    public int getAdHeight() {
        Context context = ZenrolioApplication.getInstance();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        SizeF2 screenSize = new SizeF2(displayMetrics.widthPixels, displayMetrics.heightPixels);
        DisplayMetrics displayMetrics2 = new ScreenMetrics(context).displayMetrics;
        float density = displayMetrics2.density;
        // Screen size in dp
        SizeF2 sizeF2 = new SizeF2(screenSize.width / density, screenSize.height / density);
        SizeF2 sizeF22 = new SizeF2(sizeF2.width, Math.max(50.0f, sizeF2.height * MAX_AD_HEIGHT_PERCENTAGE));
        Logger logger = AdHelper.log;
        AdSizeClass adSizeClass;
        // Large and xlarge screens get a leaderboard when it fits the width
        if ((ZenrolioApplication.getInstance().getResources().getConfiguration().screenLayout & 0xf) >= 3) {
            // For example, a screen 1600 px wide at density 2 is 800 dp wide and takes LEADERBOARD
            // if that is at least the 728x90 unit's width.
            if (sizeF22.width >= AdUnitConfiguration.ADSIZE_728x90.width) {
                adSizeClass = AdSizeClass.LEADERBOARD;
            } else {
                adSizeClass = AdSizeClass.BANNER;
            }
        } else {
            adSizeClass = AdSizeClass.BANNER;
        }
        // Unit 1 is dp, and adding 0.5 before truncating rounds to the nearest pixel, so 50 dp at
        // density 2.625 gives 131.25 + 0.5, stored as 131.
        return (int) (TypedValue.applyDimension(1, adSizeClass.getHeight(), displayMetrics2) + 0.5f);
    }

    /**
     * Returns whatever AdPolicy.isAdSuppressed reports for this configuration.
     */
    public boolean isAdLoggerEnabled() {
        return AdPolicy.isAdSuppressed(this);
    }
}
