package adsize;

/**
 * Works out the width to request an adaptive banner at.
 */
public final class AdWidthCalculator {
    private AdWidthCalculator() {
    }

    /**
     * The width in whole dp of an adaptive banner that fills a screen of the given width in dp.
     */
    public static int getAdWidth(float screenWidthDp) {
        return Math.max(0, (int) screenWidthDp);
    }
}
