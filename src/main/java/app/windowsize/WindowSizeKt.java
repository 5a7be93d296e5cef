/*
 * Builds a ScreenMetrics snapshot of the display from a Context. It holds the width and height in
 * pixels and dp, and a size category from the configuration's screenLayout. It also holds a
 * density bucket matched by exact dpi, the density and scaled-density factors, the smallest width
 * in dp, and the ratio of the long side to the short side. Each part calls DisplayInfoProvider.get
 * again.
 */
package app.windowsize;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import display.DisplayInfo;
import display.DisplayInfoProvider;

import kotlin.jvm.internal.Intrinsics;

import screen.ScreenAspectRatio;
import screen.ScreenDensity;
import screen.ScreenDimension;
import screen.ScreenMetrics;
import screen.ScreenScalingFactors;
import screen.SizeCategory;

import units.DisplayUnits;

public final class WindowSizeKt {
    public static final ScreenMetrics computeWindowSize(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        DisplayInfo widthInfo = DisplayInfoProvider.get(context);
        int widthPx = widthInfo.getWidth();
        // The dp values are converted with the system-wide display metrics from
        // Resources.getSystem(), not with the context's own resources.
        float widthDp = DisplayUnits.toDp(widthInfo.getWidth(), Resources.getSystem().getDisplayMetrics());
        ScreenDimension screenWidth = new ScreenDimension(widthPx, widthDp);
        DisplayInfo heightInfo = DisplayInfoProvider.get(context);
        int heightPx = heightInfo.getHeight();
        float heightDp = DisplayUnits.toDp(heightInfo.getHeight(), Resources.getSystem().getDisplayMetrics());
        ScreenDimension screenHeight = new ScreenDimension(heightPx, heightDp);
        Configuration configuration = context.getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "getConfiguration(...)");
        SizeCategory.Companion companion = SizeCategory.Companion;
        // Screen size bits of screenLayout (SCREENLAYOUT_SIZE_MASK)
        int screenSize = configuration.screenLayout & 0xf;
        companion.getClass();
        SizeCategory[] sizeCategories = SizeCategory.values();
        int length = sizeCategories.length;
        int index = 0;
        ScreenDensity matchedDensity;
        SizeCategory sizeCategory;
        // Does a linear search over SizeCategory.values() for the constant whose value equals the
        // masked size bits. With no match the loop ends with null, which is replaced by UNDEFINED
        // below. matchedDensity is set to null here so that it is definitely assigned before the
        // density search.
        while (true) {
            matchedDensity = null;
            if (index >= length) {
                sizeCategory = null;
                break;
            }
            sizeCategory = sizeCategories[index];
            if (sizeCategory.value == screenSize) {
                break;
            }
            index++;
        }
        if (sizeCategory == null) {
            sizeCategory = SizeCategory.UNDEFINED;
        }
        ScreenDensity.Companion companion2 = ScreenDensity.Companion;
        int densityDpi = DisplayInfoProvider.get(context).getDensityDpi();
        companion2.getClass();
        ScreenDensity[] values = ScreenDensity.values();
        // Density needs an exact dpi match. A dpi that no ScreenDensity constant lists falls back
        // to UNDEFINED.
        for (ScreenDensity candidate : values) {
            if (candidate.dpi == densityDpi) {
                matchedDensity = candidate;
                break;
            }
        }
        ScreenDensity screenDensity = matchedDensity == null ? ScreenDensity.UNDEFINED : matchedDensity;
        DisplayInfo scaleInfo = DisplayInfoProvider.get(context);
        float density = scaleInfo.getDensity();
        float scaledDensity = scaleInfo.getScaledDensity();
        ScreenScalingFactors screenScalingFactors = new ScreenScalingFactors(density, scaledDensity);
        Configuration configuration2 = context.getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration2, "getConfiguration(...)");
        int smallestScreenWidthDp = configuration2.smallestScreenWidthDp;
        DisplayInfo ratioInfo = DisplayInfoProvider.get(context);
        // Divides the long side by the short side, so orientation does not matter: 1080 by 2400
        // pixels gives 2400 / 1080 ≈ 2.22 either way round. The cast makes this float division, so
        // a zero side gives Infinity, or NaN when both sides are zero.
        float aspectRatio = (float) Math.max(ratioInfo.getWidth(), ratioInfo.getHeight()) / Math.min(ratioInfo.getWidth(), ratioInfo.getHeight());
        ScreenAspectRatio.Companion companion3 = ScreenAspectRatio.Companion;
        return new ScreenMetrics(screenWidth, screenHeight, sizeCategory, screenDensity, screenScalingFactors, smallestScreenWidthDp, aspectRatio, null);
    }
}
