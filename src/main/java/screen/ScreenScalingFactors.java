/*
 * Immutable pair of scaling factors, one named for pixels and one for text pixels, with value
 * equality by Float.compare on each.
 */
package screen;

public final class ScreenScalingFactors {
    public final float pixelScalingFactor;
    public final float textPixelScalingFactor;

    public ScreenScalingFactors(float pixelScalingFactor, float textPixelScalingFactor) {
        this.pixelScalingFactor = pixelScalingFactor;
        this.textPixelScalingFactor = textPixelScalingFactor;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenScalingFactors)) {
            return false;
        }
        ScreenScalingFactors screenScalingFactors = (ScreenScalingFactors) obj;
        // NaN factors compare equal and 0.0f differs from -0.0f, matching the bit-based hashCode.
        return Float.compare(this.pixelScalingFactor, screenScalingFactors.pixelScalingFactor) == 0 && Float.compare(this.textPixelScalingFactor, screenScalingFactors.textPixelScalingFactor) == 0;
    }

    public int hashCode() {
        // Example: (1.0f, 1.0f) gives 1065353216 × 31 + 1065353216 = 1065353216 × 32, which wraps
        // in int arithmetic to -268435456.
        return (Float.floatToIntBits(this.pixelScalingFactor) * 31) + Float.floatToIntBits(this.textPixelScalingFactor);
    }

    public String toString() {
        return "ScreenScalingFactors(pixelScalingFactor=" + this.pixelScalingFactor + ", textPixelScalingFactor=" + this.textPixelScalingFactor + ")";
    }
}
