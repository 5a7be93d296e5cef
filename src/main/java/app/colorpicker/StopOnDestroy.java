/*
 * Cancels the held SpringAnimation when invoked with a LifecycleOwner. The owner is only checked
 * for null, and the Unit result carries nothing.
 */
package app.colorpicker;

import androidx.lifecycle.LifecycleOwner;

import androidx.dynamicanimation.animation.SpringAnimation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StopOnDestroy extends Lambda implements Function1 {

    public final SpringAnimation animator;

    public StopOnDestroy(SpringAnimation animator) {
        super(1);
        this.animator = animator;
    }

    @Override
    public final Object invoke(Object obj) {
        LifecycleOwner owner = (LifecycleOwner)obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "it");

        this.animator.cancel();
        return Unit.INSTANCE;
    }
}
