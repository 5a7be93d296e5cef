/*
 * Holds one process-wide animator that every caller shares and that CancelAnimationAction cancels.
 */
package app.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

public final class AnimatorHolder
{

    public static ValueAnimator animator;

    public AnimatorHolder()
    {
    }

    static
    {
        animator = new ObjectAnimator();
    }
}
