/*
 * Loads a drawable by resource id by handing the context and id straight to DrawableLoader.
 */
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import res.DrawableLoader;

/** Loads drawables (see {@link DrawableLoader}). */
public final class DrawableResources {

    private DrawableResources() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return DrawableLoader.getDrawable(context, resId);
    }
}
