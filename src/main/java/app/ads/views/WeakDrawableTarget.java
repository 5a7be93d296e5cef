package app.ads.views;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

/**
 * A drawable target which holds a weak reference to the view (ImageViewWrapper) hosting the drawable that will be
 * painted.
 */
public final class WeakDrawableTarget extends DrawableTarget
{
    public final WeakReference<ImageViewWrapper> viewRef;

    public WeakDrawableTarget(ThemedDrawableFactory factory, ImageViewWrapper view)
    {
        super(factory);
        // Weak reference, so this target never keeps the view alive.
        viewRef = new WeakReference<>(view);
    }

    @Override
    public final void applyDrawable(Drawable drawable)
    {
        ImageViewWrapper view = viewRef.get();
        // After the view is collected, drawables are dropped without error.
        if (view != null) view.setImageDrawable(drawable);
    }
}
