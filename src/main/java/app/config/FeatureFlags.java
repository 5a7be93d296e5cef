package app.config;

/**
 * Development flags of the platform (the PlatformSpecific instance implements them).
 */
public interface FeatureFlags {
    /** Whether a misuse, such as an ad cache call off the main thread, throws instead of being logged. */
    boolean isStrictModeEnabled();
}
