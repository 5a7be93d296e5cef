/*
 * Drawable target that sets the built drawable as the background of a weakly held view; if the
 * view has been garbage collected, update still loads the drawable and then drops it.
 */
package app.ads.views;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewBackgroundTarget extends DrawableTarget {

    public final WeakReference<View> viewRef;

    public ViewBackgroundTarget(ThemedDrawableFactory resources, View view) {
        super(resources);
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public final void applyDrawable(Drawable drawable) {
        View view = viewRef.get();
        if (view != null) {
            view.setBackgroundDrawable(drawable);
        }
    }
}
