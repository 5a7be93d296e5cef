package app.settings2;

/**
 * The ad blacklist of known devices: a device on the list gets no ads.
 */
public final class DeviceBlacklist implements AdBlacklist {
    public final DeviceList devices;

    public DeviceBlacklist(DeviceList devices) {
        this.devices = devices;
    }

    @Override
    public boolean isBlacklisted() {
        return this.devices.isKnownDevice();
    }
}
