package app.settings2;

/**
 * Whether ads must not be shown on the running device.
 */
public interface AdBlacklist {
    boolean isBlacklisted();
}
