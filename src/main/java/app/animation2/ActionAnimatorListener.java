/*
 * Runs the wrapped Action when an animation ends. AnimatorListenerAdapter leaves the other
 * callbacks empty, so start and repeat events do nothing.
 */
package app.animation2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import events.Action;

public final class ActionAnimatorListener extends AnimatorListenerAdapter {

    public final Action action;

    public ActionAnimatorListener(Action action) {
        this.action = action;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Animator reports end after a cancel as well, so the action also runs when the animation
        // is cancelled.
        this.action.Invoke();
    }
}
