/*
 * Decides whether the running phone belongs to a set of known devices supplied by subclasses. The
 * constructor reads Build.BRAND and Build.DEVICE, lowercases both in the root locale and keeps the
 * pair. isKnownDevice then looks that pair up in getDevices(). createDevice lowercases its inputs
 * as well, so list entries match whatever their case.
 */
package app.device;

import android.os.Build;

import java.util.Locale;
import java.util.Set;

import app.settings2.DeviceMatcher;

import kotlin.jvm.internal.Intrinsics;

public abstract class DeviceCheck implements DeviceMatcher {
    /**
     * Captured once in the constructor and never changed afterwards.
     */
    public final Device currentDevice;

    /**
     * Brand and device name pair with value equality, so it can be found in a hash-based set.
     */
    public static final class Device {
        public final String brand;
        public final String device;

        public Device(String brand, String device) {
            Intrinsics.checkNotNullParameter(brand, "brand");
            Intrinsics.checkNotNullParameter(device, "device");
            this.brand = brand;
            this.device = device;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Device)) {
                return false;
            }
            Device device = (Device) other;
            if (!Intrinsics.areEqual(this.brand, device.brand)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.device, device.device)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Computes brand.hashCode()*31 + device.hashCode(), which agrees with equals.
            return this.device.hashCode() + (this.brand.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "Device(brand=" + this.brand + ", device=" + this.device + ")";
        }
    }

    public DeviceCheck() {
        String brandName = Build.BRAND;
        Intrinsics.checkNotNullExpressionValue(brandName, "BRAND");
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps lowercasing independent of the user's locale, so case rules such as
        // Turkish dotted i cannot break matching.
        String lowerBrand = brandName.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerBrand, "toLowerCase(...)");
        String deviceName = Build.DEVICE;
        Intrinsics.checkNotNullExpressionValue(deviceName, "DEVICE");
        String lowerDevice = deviceName.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerDevice, "toLowerCase(...)");
        this.currentDevice = createDevice(lowerBrand, lowerDevice);
    }

    /**
     * Example: createDevice("Nokia", "IRM_sprout") yields Device("nokia", "irm_sprout").
     */
    public static Device createDevice(String brand, String device) {
        Locale locale = Locale.ROOT;
        String lowerBrand = brand.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerBrand, "toLowerCase(...)");
        String lowerDevice = device.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerDevice, "toLowerCase(...)");
        return new Device(lowerBrand, lowerDevice);
    }

    /**
     * Called only from isKnownDevice and never from the constructor, so a subclass can build the
     * set in its own field initializer.
     */
    public abstract Set<Device> getDevices();

    @Override
    public final boolean isKnownDevice() {
        // The lookup relies on Device.equals and hashCode, so it is an exact match on both
        // lowercased names.
        return getDevices().contains(this.currentDevice);
    }
}
