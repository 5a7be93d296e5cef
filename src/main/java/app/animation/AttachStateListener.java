/*
 * Runs a supplied callback each time the observed view leaves its window, so cleanup can be tied
 * to the view's detachment.
 */
package app.animation;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AttachStateListener implements View.OnAttachStateChangeListener
{
    public final Function0<Unit> onDetach;

    @Override
    public final void onViewAttachedToWindow(View view)
    {
        // Attaching needs no work; only the parameter check runs.
        Intrinsics.checkNotNullParameter(view, "v");
    }

    @Override
    public final void onViewDetachedFromWindow(View view)
    {
        Intrinsics.checkNotNullParameter(view, "v");
        // Fires on every detach, so a view that is attached and detached again runs the callback
        // again.
        onDetach.invoke();
    }

    public AttachStateListener(Function0<Unit> onDetach)
    {
        super();
        this.onDetach = onDetach;
    }
}
