/*
 * Builds a bottom-positioned banner by packing text color, background color and height padding
 * into a BannerConfiguration and handing it to the InHouseConfiguration base. The shorter
 * constructors chain into the full one, using one shared default for whichever color is missing
 * and a padding read from the adview_height_padding dimension resource.
 */
package com.zenrolio.foundation.android.advertising.integration;

import android.content.Context;
import android.widget.FrameLayout;

import com.zenrolio.foundation.android.R;

import adbase.AdPosition;
import adbase.BannerConfiguration;
import adbase.InHouseConfiguration;

public final class BottomAdBanner extends InHouseConfiguration {

    public BottomAdBanner(Context context, FrameLayout frameLayout) {
        this(context, frameLayout, -16777216, -16777216);
    }

    public BottomAdBanner(Context context, FrameLayout frameLayout, int textColor) {
        this(context, frameLayout, textColor, -16777216);
    }

    public BottomAdBanner(Context context, FrameLayout frameLayout, int textColor, int backgroundColor) {
        // getDimension returns a float in pixels, and the cast truncates it, so 48.7 becomes 48.
        this(context, frameLayout, textColor, backgroundColor, (int) context.getResources().getDimension(R.dimen.adview_height_padding));
    }

    public BottomAdBanner(
            Context context,
            FrameLayout frameLayout,
            int textColor, int backgroundColor,
            int height) {
        super(context, frameLayout, createConfiguration(textColor, backgroundColor, height));
    }

    /**
     * Static so that it can run inside the super(...) call, before this instance exists.
     */
    private static BannerConfiguration createConfiguration(
            int textColor,
            int backgroundColor,
            int height) {
        BannerConfiguration configuration = new BannerConfiguration();
        configuration.heightPadding = height;
        configuration.position = AdPosition.BOTTOM;
        configuration.textColor = textColor;
        configuration.backgroundColor = backgroundColor;
        return configuration;
    }
}
