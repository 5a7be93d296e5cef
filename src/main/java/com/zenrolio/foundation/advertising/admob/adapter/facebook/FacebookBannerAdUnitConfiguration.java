/*
 * Describes a Facebook banner ad unit through the "Facebook" provider annotation. It holds a size
 * choice that cannot be null, maps it to dp dimensions reported as the actual ad size, and builds
 * a readable id string for each size. A static helper picks a size from available dp space, and
 * reconfiguring with a show rate returns a new instance with the same unit id and size but new
 * options.
 */
package com.zenrolio.foundation.advertising.admob.adapter.facebook;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import layout.SizeF2;

@AdUnitProvider(name = "Facebook")
public class FacebookBannerAdUnitConfiguration extends AdUnitConfiguration {
    public static enum AdSize {
        Banner320x50,
        BannerHeight50,
        BannerHeight90,
        BannerInterstitial;
    }

    private final AdSize adSize;

    public FacebookBannerAdUnitConfiguration(String adUnitId, AdSize adSize) {
        this(adUnitId, adSize, AdUnitOptions.Default);
    }

    public FacebookBannerAdUnitConfiguration(String adUnitId, AdSize adSize, AdUnitOptions options) {
        super(adUnitId, options);
        // Rejecting null here means the switch and comparisons below never receive a null size.
        if (adSize == null) {
            throw new UnsupportedOperationException("Cannot have null ad size");
        }
        this.adSize = adSize;
    }

    /**
     * Banner320x50 and BannerHeight50 both map to the 320x50 constant, and BannerHeight90 maps to
     * 600x90. BannerInterstitial falls to the default branch, so getActualAdSize returns null for
     * it.
     */
    private SizeF2 getAdSizeInDp() {
        switch (adSize) {
            case Banner320x50:
                return ADSIZE_320x50;
            case BannerHeight50:
                return ADSIZE_320x50;
            case BannerHeight90:
                return ADSIZE_600x90;
            default:
                return null;
        }
    }

    /**
     * Only height is considered and width is ignored. For example, 90 dp or more gives
     * BannerHeight90 while 89.9 gives BannerHeight50, so this never yields Banner320x50 or
     * BannerInterstitial.
     */
    public static AdSize selectBestSize(SizeF2 adSizeInDp) {
        if (adSizeInDp.height >= 90.0f) {
            return AdSize.BannerHeight90;
        }
        return AdSize.BannerHeight50;
    }

    @Override
    public SizeF2 getActualAdSize() {
        return getAdSizeInDp();
    }

    public AdSize getAdSize() {
        return adSize;
    }

    @Override
    public String getId() {
        if (adSize == AdSize.Banner320x50) {
            return "Facebook ad 320x50";
        } else if (adSize == AdSize.BannerHeight50) {
            return "Facebook ad Height 50";
        } else if (adSize == AdSize.BannerHeight90) {
            return "Facebook ad Height 90";
        } else if (adSize == AdSize.BannerInterstitial) {
            return "Facebook ad Interstitial";
        } else {
            return "Facebook Unknown";
        }
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int suggestedShowsPerDayLikeABoss) {
        // The unit id and size are kept, and only the options are rebuilt from the new show rate
        // and suggested daily shows.
        return new FacebookBannerAdUnitConfiguration(getAdUnitId(), adSize, reconfigureWithOptions(showRate, suggestedShowsPerDayLikeABoss));
    }
}
