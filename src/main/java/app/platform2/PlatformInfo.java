package app.platform2;

/**
 * Describes the platform the app runs on.
 */
public interface PlatformInfo {
    String getName();
}
