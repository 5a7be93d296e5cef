/*
 * Unregisters a PreDrawListener from the fixed layout's view tree observer. It is a no-argument
 * callback of the same type AttachStateListener accepts.
 */
package app.animation;

import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemovePreDrawAction extends Lambda<Unit>
    implements Function0<Unit>
{

    @Override
    public final Unit invoke()
    {
        // The observer is fetched at call time. Removal has an effect only if the listener was
        // added to this same layout's observer.
        ViewTreeObserver observer = viewHolder.nonResizableLayout.getViewTreeObserver();
        observer.removeOnPreDrawListener(listener);
        return Unit.INSTANCE;
    }

    public final PreDrawListener listener;
    public final ActivityViewHolder viewHolder;

    public RemovePreDrawAction(ActivityViewHolder activityviewholder, PreDrawListener predrawlistener)
    {
        super(0);
        viewHolder = activityviewholder;
        listener = predrawlistener;
    }
}
