/*
 * Returns the context's system service for a class through ContextCompat, which also maps the
 * class on older platforms; the result is null when no service is known for the class.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Looks up system services by class.
 */
public final class ContextServices {
    private ContextServices() {
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
