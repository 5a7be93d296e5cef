package androidplatform;

import features.FeatureFlags;

/**
 * The Android platform of the app (see features.FeatureFlags).
 */
public abstract class AndroidPlatform extends FeatureFlags {
    /**
     * Whether this is a debuggable build.
     */
    public boolean isInDebugMode() {
        return isDebugMode();
    }
}
