/*
 * Immutable pair of float width and height.
 */
package layout;

public final class SizeF2 {
    public final float width, height;

    public static final SizeF2 ZERO = new SizeF2(0, 0);

    @Override public final String toString() { return width + "x" + height; }

    public SizeF2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Largest size with the given width-to-height ratio that fits inside this one: 200x100 with
     * ratio 1 gives 100x100, and 100x200 with ratio 2 gives 100x50.
     */
    public final SizeF2 fitToAspect(float ratio) {
        if (width / height > ratio) {
            return new SizeF2(height * ratio, height);
        } else {
            return new SizeF2(width, width / ratio);
        }
    }
}
