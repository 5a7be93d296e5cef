package app.settings2;

/**
 * A list of devices; tells whether the running device is on it (see KnownDeviceList).
 */
public interface DeviceList {
    boolean isKnownDevice();
}
