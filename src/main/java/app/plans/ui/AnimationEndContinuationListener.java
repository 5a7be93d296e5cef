package app.plans.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;

import coroutine.dispatch.h_2;

public final class AnimationEndContinuationListener extends AnimatorListenerAdapter {
    public final h_2 continuation;
    public boolean endedNormally = true;

    public AnimationEndContinuationListener(h_2 continuation) {
        super();
        this.continuation = continuation;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Animator also calls onAnimationEnd after a cancel, so this flag decides how the
        // continuation is resumed there.
        endedNormally = false;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Detached first, so a restarted animator cannot resume this continuation again.
        animation.removeListener(this);
        h_2 continuation = this.continuation;
        if (continuation.b()) {
            if (endedNormally) {
                continuation.resumeWith(Unit.INSTANCE);
            } else {
                continuation.j(null);
            }
        }
    }
}
