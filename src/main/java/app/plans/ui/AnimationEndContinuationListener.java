/*
 * Resumes a suspended coroutine when an Animator finishes, or cancels it when the animation was
 * cancelled.
 */
package app.plans.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class AnimationEndContinuationListener extends AnimatorListenerAdapter {
    public final CancellableContinuation continuation;
    public boolean endedNormally = true;

    public AnimationEndContinuationListener(CancellableContinuation continuation) {
        super();
        this.continuation = continuation;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // The platform calls onAnimationCancel before onAnimationEnd, so this flag is already
        // false when the end callback decides.
        endedNormally = false;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Removing itself first makes the continuation resolve at most once, even if the animator
        // is started again.
        animation.removeListener(this);
        CancellableContinuation continuation = this.continuation;
        // Skips a continuation that is already cancelled or complete, since it cannot be resumed
        // again.
        if (continuation.isActive()) {
            if (endedNormally) {
                continuation.resumeWith(Unit.INSTANCE);
            } else {
                continuation.cancel(null);
            }
        }
    }
}
