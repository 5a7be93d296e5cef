package display;

/**
 * The size of the display in pixels and its density.
 */
public final class DisplayInfo {
    private final int width;
    private final int height;
    private final int densityDpi;
    private final float density;
    private final float scaledDensity;

    /** Density and font scaling taken from the dpi (160 dpi is a density of 1). */
    public DisplayInfo(int width, int height, int densityDpi) {
        this(width, height, densityDpi, densityDpi / 160f, densityDpi / 160f);
    }

    public DisplayInfo(int width, int height, int densityDpi, float density, float scaledDensity) {
        this.width = width;
        this.height = height;
        this.densityDpi = densityDpi;
        this.density = density;
        this.scaledDensity = scaledDensity;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getDensityDpi() {
        return densityDpi;
    }

    /** The logical density (DisplayMetrics.density). */
    public float getDensity() {
        return density;
    }

    /** The density used for font sizes (DisplayMetrics.scaledDensity). */
    public float getScaledDensity() {
        return scaledDensity;
    }
}
