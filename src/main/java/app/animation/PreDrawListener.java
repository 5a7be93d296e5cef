/*
 * Checks on every frame whether the resizable layout's height has changed and reports each change
 * as a keyboard visibility event. The first measured height only sets the baseline. Every later
 * change yields one KeyboardVisibilityChanged carrying the new and the previous height.
 */
package app.animation;

import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener
{

    @Override
    public final boolean onPreDraw()
    {
        int currentHeight = viewHolder.resizableLayout.getHeight();
        int lastHeight = this.lastHeight;
        boolean heightChanged = false;
        if (currentHeight != lastHeight)
        {
            // A lastHeight of -1 means there is no baseline yet, so the first frame records the
            // height without notifying anyone.
            if (lastHeight != -1)
            {
                int currentTop = viewHolder.resizableLayout.getTop();
                // The keyboard counts as visible when the resizable layout is shorter than the
                // space below its top inside the fixed layout. For example, a fixed height of
                // 2000, a top of 100 and a height of 1100 give 1100 < 1900, so visible.
                boolean currentVisible = currentHeight < viewHolder.nonResizableLayout.getHeight() - currentTop;
                // Reads this.lastHeight before it is overwritten, so the event carries the
                // previous height.
                listener.invoke(new KeyboardVisibilityChanged(currentVisible, currentHeight, this.lastHeight));
            }
            this.lastHeight = currentHeight;
            heightChanged = true;
        }
        // Skip this frame whenever the height changed.
        return !heightChanged;
    }

    public final Function1<KeyboardVisibilityChanged, Unit> listener;
    public int lastHeight;
    public final ActivityViewHolder viewHolder;

    public PreDrawListener(ActivityViewHolder viewHolder, Function1<? super KeyboardVisibilityChanged, Unit> listener)
    {
        super();
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.viewHolder = viewHolder;
        this.listener = (Function1<KeyboardVisibilityChanged, Unit>) listener;
        lastHeight = -1;
    }
}
