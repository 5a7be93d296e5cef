package app.colorpicker;

import androidx.lifecycle.LifecycleOwner;

import c1.f_2;
import me.p_2;
import ye.l_2;
import ze.m_2;

public final class StopOnDestroy extends m_2 implements l_2 {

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
        ze.l_2.f(owner, "it");

        this.animator.f();
        return p_2.a;
    }
}
