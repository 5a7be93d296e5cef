/*
 * Builds activity and broadcast PendingIntents on the shared application context, with mask bits
 * that reset arguments or ask for immutability. When immutability is requested and the API level
 * is 23 or higher, flag 67108864 is added; otherwise, on API 31 or higher, 33554432 is added. So
 * on API 31 and above, one of the two flags is always added.
 */
package app.pendingintent;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.zenrolio.foundation.android.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class PendingIntents {
    @SuppressLint({"StaticFieldLeak"})
    public static final BaseApplication appContext = BaseApplication.getInstance();

    // Mask bit 2 clears the flags, bit 8 asks for an immutable intent.
    public static PendingIntent createActivityPendingIntent(Intent intent, int flags, int mask) {
        // Example: mask 10 (bits 2 and 8) on API 33 resets the flags to 0 and then adds 67108864.
        if ((mask & 2) != 0) {
            flags = 0;
        }
        boolean immutable = (mask & 8) != 0 && Build.VERSION.SDK_INT >= 23;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 23 && immutable) {
            flags |= 67108864;
        } else if (sdkInt >= 31) {
            flags |= 33554432;
        }
        // Activity intents always use request code 0, so only the intent and the flags tell them
        // apart.
        PendingIntent activity = PendingIntent.getActivity(appContext, 0, intent, flags, null);
        Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
        return activity;
    }

    // Mask bit 1 clears the request code, bit 2 the flags, bit 4 asks for an immutable intent.
    public static PendingIntent createBroadcastPendingIntent(Intent intent, int requestCode, int flags, int mask) {
        // Example: mask 3 resets both the request code and the flags, so on API 31 and above the
        // flags end up as 33554432 alone.
        if ((mask & 1) != 0) {
            requestCode = 0;
        }
        if ((mask & 2) != 0) {
            flags = 0;
        }
        boolean immutable = (mask & 4) != 0 && Build.VERSION.SDK_INT >= 23;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 23 && immutable) {
            flags |= 67108864;
        } else if (sdkInt >= 31) {
            flags |= 33554432;
        }
        PendingIntent broadcast = PendingIntent.getBroadcast(appContext, requestCode, intent, flags);
        Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
        return broadcast;
    }
}
