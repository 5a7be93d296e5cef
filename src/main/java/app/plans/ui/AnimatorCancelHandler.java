/*
 * One-argument callback that ignores its argument and cancels the held animator. If an
 * AnimationEndContinuationListener is attached, that cancel also cancels its coroutine.
 */
package app.plans.ui;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AnimatorCancelHandler extends Lambda implements Function1 {
    public final Animator animator;

    public AnimatorCancelHandler(Animator animator) {
        super(1);
        this.animator = animator;
    }

    @Override
    public final Object invoke(Object cause) {
        animator.cancel();
        return Unit.INSTANCE;
    }
}
