/*
 * Gives typed access to Android system services by handing each class-based lookup to
 * ContextCompat.getSystemService.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Looks up system services by class.
 */
public final class SystemServices {
    private SystemServices() {
    }

    public static <T> T get(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
