/*
 * Stops the shared animator in AnimatorHolder and strips its update listeners, packaged as a
 * reusable no-argument callback.
 */
package app.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelAnimationAction extends Lambda<Unit> implements Function0<Unit>
{

    public static final CancelAnimationAction INSTANCE = new CancelAnimationAction(0);

    @Override
    public final Unit invoke()
    {
        AnimatorHolder.animator.cancel();
        // Removing update listeners after the cancel means the next user of the shared animator
        // starts without old callbacks.
        AnimatorHolder.animator.removeAllUpdateListeners();
        return Unit.INSTANCE;
    }

    public CancelAnimationAction(int arity)
    {
        super(arity);
    }

}
