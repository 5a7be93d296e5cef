package adscontrol;

/**
 * Initializes the ad SDKs.
 */
public interface AdsInitializer {
    /**
     * Runs the task once the ad SDKs are initialized (at once if they already are).
     */
    void runWhenReady(Runnable task);
}
