package app.banner;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable banner settings. The three numbers are stored as given, with no range check.
 */
public final class BannerConfiguration {
    public final BannerType bannerType;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    public BannerConfiguration(BannerType bannerType, int firstValue, int secondValue, int thirdValue) {
        Intrinsics.checkNotNullParameter(bannerType, "bannerType");
        this.bannerType = bannerType;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }
}
