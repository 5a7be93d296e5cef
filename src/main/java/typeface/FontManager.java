package typeface;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;

/** Makes typefaces of a given weight. */
public final class FontManager {

    public static final FontManager provider = new FontManager();

    private FontManager() {
    }

    /** The family at the weight (1 to 1000), italic or not. */
    public Typeface createTypeface(Context context, Typeface family, int weight, boolean italic) {
        return TypefaceCompat.create(context, family, weight, italic);
    }
}
