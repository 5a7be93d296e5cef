package app.settings2;

/**
 * Matches the running device against a set of devices (see DeviceCheck).
 */
public interface DeviceMatcher extends DeviceList {
}
