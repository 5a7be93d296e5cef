/*
 * Receives each view LifecycleOwner delivered through FunctionObserver. For each one, it passes
 * that owner's Lifecycle and a StopOnDestroy wrapping the same SpringAnimation to doOnDestroy.
 */
package app.colorpicker;

import androidx.lifecycle.LifecycleOwner;

import androidx.dynamicanimation.animation.SpringAnimation;
import app.lifecycle2.LifecycleExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LifecycleObserverAttacher extends Lambda implements Function1 {

    public final SpringAnimation animator;

    public LifecycleObserverAttacher(SpringAnimation animator) {
        super(1);
        this.animator = animator;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast assumes every delivered value is a LifecycleOwner.
        LifecycleOwner owner = (LifecycleOwner)obj;

        LifecycleExtensionsKt.doOnDestroy(owner.getLifecycle(), new StopOnDestroy(this.animator));
        return Unit.INSTANCE;
    }
}
