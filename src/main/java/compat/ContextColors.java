/*
 * Resolves a colour resource id to its ARGB int through ContextCompat, which uses the context's
 * theme on newer platform versions.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Reads colour resources.
 */
public final class ContextColors {
    private ContextColors() {
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
