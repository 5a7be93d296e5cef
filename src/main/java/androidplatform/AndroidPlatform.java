package androidplatform;

import features.FeatureFlags;

/**
 * The Android platform of the app (see features.FeatureFlags).
 */
public abstract class AndroidPlatform extends FeatureFlags implements platform.AndroidPlatform {
    /**
     * Whether this is a debuggable build.
     */
    public boolean isInDebugMode() {
        return isDebugMode();
    }

    /** On Android the ad of a screen loads once its main thread is idle. */
    @Override
    public boolean shouldLoadImmediately() {
        return false;
    }
}
