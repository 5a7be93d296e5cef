package adframe;

import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

/**
 * Controls the ad banner frame of a screen.
 */
public abstract class AdFrameController {
    public static final Logger logger = LibraryLoader.getLogger("AdFrameController", LogLevel.Info);

    /**
     * Ads load and refresh only while the frame is active (for example while its window has focus).
     */
    public abstract void setActive(boolean active);

    public abstract void destroy();
}
