/*
 * Shared map of typefaces by string key; Hashtable synchronizes each call.
 */
package app.typeface;

import android.graphics.Typeface;

import java.util.Hashtable;

public final class TypefaceCache {
    public static final Hashtable<String, Typeface> typefaceCache = new Hashtable<>();
}
