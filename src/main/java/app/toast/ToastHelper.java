/*
 * Shows a message as a short Android toast on the given application context.
 */
package app.toast;

import android.widget.Toast;

import com.zenrolio.foundation.android.BaseApplication;

public final class ToastHelper {
    public static boolean isDebugVisible;
    public static boolean isShown;
    public static long lastShownTime;

    public static void showToast(BaseApplication context, String message) {
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, message, 0).show();
    }
}
