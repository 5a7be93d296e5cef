package compat;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;

/**
 * Pins app widgets where the platform allows it.
 */
public final class PinAppWidgetHelper {
    private PinAppWidgetHelper() {
    }

    /**
     * Asks the launcher to pin the widget; false where pinning is not available (below API 26).
     */
    public static boolean requestPinAppWidget(AppWidgetManager manager, ComponentName provider, Bundle extras, PendingIntent callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        return manager.requestPinAppWidget(provider, extras, callback);
    }
}
