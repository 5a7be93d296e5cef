/*
 * Static wrappers around platform calls from API level 30: SDK extension versions, historical
 * process exit reasons, and light or dark system-bar appearance. Callers must check the API level
 * first, because these platform classes are absent on older devices.
 */
package com.zenrolio.calculator.droidphone.application;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

import java.util.List;

public final class SdkCompat {

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static List<ApplicationExitInfo> getProcessExitReasons(ActivityManager am) {
        // A null package means the calling app's own package, pid 0 matches every process, and
        // maxNum 0 returns all recorded reasons.
        return am.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void setLightNavigationBars(WindowInsetsController controller) {
        // Passing the flag as both value and mask turns light navigation bars on; the dark
        // variants pass 0 with the same mask, which turns that bit off and leaves the other
        // appearance bits alone.
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static int getDevSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static void setDarkNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void setLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setDarkStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
