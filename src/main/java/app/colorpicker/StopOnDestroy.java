package app.colorpicker;

import androidx.lifecycle.LifecycleOwner;

import c1.f_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StopOnDestroy extends Lambda implements Function1 {

    public final f_2 animator;

    public StopOnDestroy(f_2 animator) {
        super(1);
        this.animator = animator;
    }

    /**
     * The owner is only checked; the animator passed in at construction is what gets acted on.
     */
    @Override
    public final Object invoke(Object obj) {
        LifecycleOwner owner = (LifecycleOwner)obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "it");

        this.animator.f();
        return Unit.INSTANCE;
    }
}
