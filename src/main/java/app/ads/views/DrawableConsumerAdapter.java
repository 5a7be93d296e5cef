/*
 * Passes each accepted value to a WeakDrawableTarget as a Drawable; a value of any other type
 * fails at the cast with ClassCastException.
 */
package app.ads.views;

import android.graphics.drawable.Drawable;

import functional.Consumer;

public final class DrawableConsumerAdapter implements Consumer
{
    public final WeakDrawableTarget target;

    public DrawableConsumerAdapter(WeakDrawableTarget target)
    {
        this.target = target;
    }

    @Override
    public final void accept(Object value)
    {
        Drawable drawable = (Drawable)value;
        target.applyDrawable(drawable);
    }
}
