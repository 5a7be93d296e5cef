/*
 * Sets an integer as a view's background color through a weak reference, so the target can still
 * be garbage-collected; once it has been collected, applyResource does nothing.
 */
package app.ads.views;

import layout.ValueSource;

import java.lang.ref.WeakReference;
import android.view.View;

public final class WeakColorTarget extends ControlUpdater
{
    public final WeakReference<ValueSource> colorTarget;

    public WeakColorTarget(ThemedDrawableFactory factory, ValueSource colorTarget)
    {
        super(factory);
        this.colorTarget = new WeakReference<>(colorTarget);
    }

    @Override
    public final void applyResource(int resource)
    {
        ValueSource vs = colorTarget.get();
        // The resource value is used directly as the color, and the source's value must be a View.
        if (vs!=null) ((View)vs.getValue()).setBackgroundColor(resource);
    }
}
