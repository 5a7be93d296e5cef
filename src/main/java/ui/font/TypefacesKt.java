/*
 * Builds a typeface of a given weight through TypefaceCompat. createTypeface uses the given base
 * typeface, or the system default when it is null. createDefaultTypeface always starts from the
 * default.
 */
package ui.font;

import a0.a0_2;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;

public final class TypefacesKt {
    public static Typeface createTypeface(Context context, Typeface typeface, FontWeight fontWeight) {
        int weight = fontWeight.value;
        // Weight must lie in the range 1..1000
        a0_2.s(weight, 1, "weight", 1000);
        // A null base typeface is replaced by the system default before the weighted variant is
        // made.
        if (typeface == null) {
            typeface = Typeface.DEFAULT;
        }
        // The false argument requests an upright, non-italic face at the checked weight.
        Typeface result = TypefaceCompat.create(context, typeface, weight, false);
        return result;
    }

    public static Typeface createDefaultTypeface(Context context, FontWeight fontWeight) {
        int weight = fontWeight.value;
        a0_2.s(weight, 1, "weight", 1000);
        Typeface typeface = Typeface.DEFAULT;
        Typeface result = TypefaceCompat.create(context, typeface, weight, false);
        return result;
    }
}
