/*
 * Immutable snapshot of a display's measurements, with value equality over all seven fields: width
 * and height, size category, density, scaling factors, smallest width in dp, and aspect ratio. The
 * constructor rejects a null for any of the five object fields, which lets hashCode call their
 * hashCode methods without null checks.
 */
package screen;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenMetrics {
    // Raw value of a ScreenAspectRatio
    public final float aspectRatio;
    public final ScreenDensity density;
    public final ScreenDimension height;
    public final ScreenScalingFactors scalingFactors;
    public final ScreenSizeCategory sizeCategory;
    public final int smallestWidthInDp;
    public final ScreenDimension width;

    /**
     * All null checks run before any assignment, and the trailing marker parameter is not used.
     */
    public ScreenMetrics(ScreenDimension width, ScreenDimension height, ScreenSizeCategory sizeCategory, ScreenDensity density, ScreenScalingFactors scalingFactors, int smallestWidthInDp, float aspectRatio, DefaultConstructorMarker defaultConstructorMarker) {
        Intrinsics.checkNotNullParameter(width, "width");
        Intrinsics.checkNotNullParameter(height, "height");
        Intrinsics.checkNotNullParameter(sizeCategory, "sizeCategory");
        Intrinsics.checkNotNullParameter(density, "density");
        Intrinsics.checkNotNullParameter(scalingFactors, "scalingFactors");
        this.width = width;
        this.height = height;
        this.sizeCategory = sizeCategory;
        this.density = density;
        this.scalingFactors = scalingFactors;
        this.smallestWidthInDp = smallestWidthInDp;
        this.aspectRatio = aspectRatio;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenMetrics)) {
            return false;
        }
        ScreenMetrics screenMetrics = (ScreenMetrics) obj;
        // sizeCategory and density are compared by identity, the other objects through their
        // equals, and aspectRatio with Float.compare.
        return Intrinsics.areEqual(this.width, screenMetrics.width) && Intrinsics.areEqual(this.height, screenMetrics.height) && this.sizeCategory == screenMetrics.sizeCategory && this.density == screenMetrics.density && Intrinsics.areEqual(this.scalingFactors, screenMetrics.scalingFactors) && this.smallestWidthInDp == screenMetrics.smallestWidthInDp && Float.compare(this.aspectRatio, screenMetrics.aspectRatio) == 0;
    }

    public int hashCode() {
        // Folds the seven fields in constructor order, multiplying the running total by 31 at each
        // step; int overflow wraps.
        return (((((((((((this.width.hashCode() * 31) + this.height.hashCode()) * 31) + this.sizeCategory.hashCode()) * 31) + this.density.hashCode()) * 31) + this.scalingFactors.hashCode()) * 31) + this.smallestWidthInDp) * 31) + Float.floatToIntBits(this.aspectRatio);
    }

    public String toString() {
        // Prints aspectRatio in the same form ScreenAspectRatio.toString uses, so the text reads
        // as if the field held that type.
        return "ScreenMetrics(width=" + this.width + ", height=" + this.height + ", sizeCategory=" + this.sizeCategory + ", density=" + this.density + ", scalingFactors=" + this.scalingFactors + ", smallestWidthInDp=" + this.smallestWidthInDp + ", aspectRatio=" + ("ScreenAspectRatio(value=" + this.aspectRatio + ")") + ")";
    }
}
