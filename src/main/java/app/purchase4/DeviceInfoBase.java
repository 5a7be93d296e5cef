/*
 * Serves app facts from static fields that other code must assign before use, plus a device string
 * built from the running Android SDK level and manufacturer.
 */
package app.purchase4;

import android.os.Build;

import app.observable.StringHelper;

public abstract class DeviceInfoBase implements StoreInfo {
    public static boolean debugEnabled;
    public static String storeUrl;
    public static String feedbackEmail;
    public static String version;

    @Override
    public final String getVersion() {
        return version;
    }

    @Override
    public final boolean isEnabled() {
        // Reports the static debugEnabled flag, so one assignment affects every instance.
        return debugEnabled;
    }

    @Override
    public final String getDeviceInfo() {
        return StringHelper.concat("Android (SDK Version = ", Build.VERSION.SDK_INT, ", Manufacturer = ", Build.MANUFACTURER);
    }

    @Override
    public final String getStoreUrl() {
        return storeUrl;
    }

    @Override
    public final String getFeedbackEmail() {
        return feedbackEmail;
    }
}
