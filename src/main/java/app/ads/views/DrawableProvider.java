/*
 * Looks up a Drawable by an integer resource identifier.
 */
package app.ads.views;

import android.graphics.drawable.Drawable;

public interface DrawableProvider
{
    public abstract Drawable getDrawable(int resource);
}
