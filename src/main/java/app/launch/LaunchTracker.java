package app.launch;

/**
 * Tracks app launches for AppLaunchInfo.
 */
public interface LaunchTracker {
}
