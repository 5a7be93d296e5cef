/*
 * Holds the look of a banner ad container: separator color, background color, separator thickness
 * in pixels and the separator's position. A Kotlin-style default-argument constructor fills any
 * omitted field from a bit mask before delegating to the full constructor. Value equality, hashing
 * and the readable string all cover the same four fields.
 */
package app.ads5;

import a0.Strings;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdContainerConfiguration {
    public final int separatorColor;
    public final int backgroundColor;
    public final int separatorHeightPx;
    public final ContainerPosition separatorPosition;

    /**
     * Each set bit in mask swaps the matching argument for its default: bit 1 separator color, bit
     * 2 background color, bit 4 height, bit 8 position. For example, mask 5 keeps backgroundColor
     * and position but uses -16777216 for the separator color and Strings.toPixels(1, 2) for the
     * height.
     */
    public BannerAdContainerConfiguration(int separatorColor, int backgroundColor, int separatorHeightPx, ContainerPosition containerPosition, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -16777216 : separatorColor, (mask & 2) != 0 ? -16777216 : backgroundColor, (mask & 4) != 0 ? Strings.toPixels(1, 2) : separatorHeightPx, (mask & 8) != 0 ? ContainerPosition.BOTTOM : containerPosition);
    }

    public BannerAdContainerConfiguration(int separatorColor, int backgroundColor, int separatorHeightPx, ContainerPosition separatorPosition) {
        // Throws if separatorPosition is null, so callers that omit it must set mask bit 8 so that
        // BOTTOM is passed instead.
        Intrinsics.checkNotNullParameter(separatorPosition, "separatorPosition");
        this.separatorColor = separatorColor;
        this.backgroundColor = backgroundColor;
        this.separatorHeightPx = separatorHeightPx;
        this.separatorPosition = separatorPosition;
    }

    public BannerAdContainerConfiguration() {
        // Mask 15 sets all four bits, so every argument, including the null position, is replaced
        // by its default.
        this(0, 0, 0, null, 15, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BannerAdContainerConfiguration)) {
            return false;
        }
        BannerAdContainerConfiguration bannerAdContainerConfiguration = (BannerAdContainerConfiguration) other;
        if (this.separatorColor != bannerAdContainerConfiguration.separatorColor) {
            return false;
        }
        if (this.backgroundColor != bannerAdContainerConfiguration.backgroundColor) {
            return false;
        }
        if (this.separatorHeightPx != bannerAdContainerConfiguration.separatorHeightPx) {
            return false;
        }
        if (this.separatorPosition != bannerAdContainerConfiguration.separatorPosition) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes ((separatorColor*31 + backgroundColor)*31 + separatorHeightPx)*31 + the
        // position's hash, over the same fields equals compares; int overflow just wraps.
        return this.separatorPosition.hashCode() + (((((this.separatorColor * 31) + this.backgroundColor) * 31) + this.separatorHeightPx) * 31);
    }

    @Override
    public final String toString() {
        return "BannerAdContainerConfiguration(separatorColor=" + this.separatorColor + ", backgroundColor=" + this.backgroundColor + ", separatorHeightPx="
                + this.separatorHeightPx + ", separatorPosition=" + this.separatorPosition + ")";
    }
}
