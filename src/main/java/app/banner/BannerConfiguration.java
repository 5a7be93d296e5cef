package app.banner;

import banner.InHouseSubscribeBannerType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable banner settings: background drawable, text colour and text string resources, stored as given.
 */
public final class BannerConfiguration {
    public final InHouseSubscribeBannerType type;
    public final int backgroundResId;
    public final int textColorResId;
    public final int text;

    public BannerConfiguration(InHouseSubscribeBannerType type, int backgroundResId, int textColorResId, int text) {
        Intrinsics.checkNotNullParameter(type, "bannerType");
        this.type = type;
        this.backgroundResId = backgroundResId;
        this.textColorResId = textColorResId;
        this.text = text;
    }
}
