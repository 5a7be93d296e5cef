package config;

import android.content.res.Configuration;
import android.content.res.Resources;

import device.DeviceConfig;

/**
 * Gives the device configuration.
 */
public final class ConfigProvider {
    private ConfigProvider() {
    }

    /**
     * The configuration of this device: the screen is small when Android classes its size as small.
     */
    public static Object get() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        int size = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return new DeviceConfig(size == Configuration.SCREENLAYOUT_SIZE_SMALL);
    }
}
