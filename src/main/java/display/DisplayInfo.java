package display;

/**
 * The size of the display in pixels and its density.
 */
public final class DisplayInfo {
    private final int width;
    private final int height;
    private final int densityDpi;

    public DisplayInfo(int width, int height, int densityDpi) {
        this.width = width;
        this.height = height;
        this.densityDpi = densityDpi;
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
}
