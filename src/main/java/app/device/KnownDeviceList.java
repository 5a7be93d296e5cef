/*
 * Fixed set of brand and device name pairs that serves as the known-device list. Each entry is
 * lowercased through createDevice so that it can match the lowercased current device.
 */
package app.device;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class KnownDeviceList extends DeviceCheck {
    /**
     * setOf drops duplicates, so the repeated Nokia DRSA_sprout pair counts once. This field is
     * initialized after DeviceCheck's constructor has finished.
     */
    public final Set<DeviceCheck.Device> devices = SetsKt.setOf(new DeviceCheck.Device[]{createDevice("Nokia", "IRM_sprout"), createDevice("Nokia", "DRSA_sprout"), createDevice("Nokia", "DRS_sprout"), createDevice("Nokia", "WVR_sprout"), createDevice("Nokia", "WSP_sprout"), createDevice("Nokia", "SLD_sprout"), createDevice("Nokia", "SLDA_sprout"), createDevice("Nokia", "DRSA_sprout"), createDevice("Nokia", "DDV_sprout"), createDevice("Nokia", "DDVA_sprout"), createDevice("vivo", "1904"), createDevice("vivo", "1906"), createDevice("DOCOMO", "SH-01L"), createDevice("DOCOMO", "SH-01K"), createDevice("vivo", "2026"), createDevice("motorola", "caprip"), createDevice("motorola", "ellis"), createDevice("Nokia", "ROGA_sprout"), createDevice("DOCOMO", "F02L"), createDevice("DOCOMO", "F41A"), createDevice("SG", "vespa_sprout"), createDevice("lge", "mdh15lm")});

    @Override
    public final Set<DeviceCheck.Device> getDevices() {
        return this.devices;
    }
}
