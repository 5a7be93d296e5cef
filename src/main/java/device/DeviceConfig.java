package device;

/**
 * Facts about the device screen: whether it is a small one.
 */
public final class DeviceConfig {
    public final boolean smallScreen;

    public DeviceConfig(boolean smallScreen) {
        this.smallScreen = smallScreen;
    }
}
