/*
 * Loads a drawable by resource id through ContextCompat, which takes the drawable's theme from the
 * given context.
 */
package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Loads drawable resources.
 */
public final class ResourceDrawables {
    private ResourceDrawables() {
    }

    public static Drawable load(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
