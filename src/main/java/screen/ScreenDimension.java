/*
 * Immutable pair giving one screen size both in pixels and in dp, with value equality.
 */
package screen;

public final class ScreenDimension {
    public final int sizeInPixels;
    public final float sizeInDp;

    public ScreenDimension(int sizeInPixels, float sizeInDp) {
        this.sizeInPixels = sizeInPixels;
        this.sizeInDp = sizeInDp;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenDimension)) {
            return false;
        }
        ScreenDimension screenDimension = (ScreenDimension) obj;
        // The dp size is compared with Float.compare, so NaN matches NaN and 0.0f differs from
        // -0.0f.
        return this.sizeInPixels == screenDimension.sizeInPixels && Float.compare(this.sizeInDp, screenDimension.sizeInDp) == 0;
    }

    public int hashCode() {
        // Example: (2, 1.0f) gives 2 × 31 + 1065353216 = 1065353278; larger values wrap around in
        // int arithmetic.
        return (this.sizeInPixels * 31) + Float.floatToIntBits(this.sizeInDp);
    }

    public String toString() {
        return "ScreenDimension(sizeInPixels=" + this.sizeInPixels + ", sizeInDp=" + this.sizeInDp + ")";
    }
}
