/*
 * Animates the content view's height after a keyboard visibility change. The view is first pinned
 * back to its pre-resize height, any running shared animator is cancelled and replaced, and a 300
 * ms eased animation then runs toward the new content height.
 */
package app.animation

import android.animation.ValueAnimator
import app.rating.AnimationUpdateListener
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

internal class HeightAnimationAction(private val holder: ActivityViewHolder) : Function1<KeyboardVisibilityChanged, Unit> {
    override fun invoke(change: KeyboardVisibilityChanged) {
        val contentUnderSoftKeyboard = holder.contentView
        val layoutParams = contentUnderSoftKeyboard.layoutParams
        layoutParams.height = change.contentHeightBeforeResize
        // Assigning layoutParams back makes the view apply the pinned starting height before the
        // animation begins.
        contentUnderSoftKeyboard.layoutParams = layoutParams
        // Cancelling first stops an earlier change's animation from writing heights while this one
        // runs.
        AnimatorHolder.animator.cancel()

        val animator = ValueAnimator.ofInt(layoutParams.height, change.contentHeight)
        animator.interpolator = FastOutSlowInInterpolator()
        animator.duration = 300
        AnimatorHolder.animator = animator

        animator.addUpdateListener(AnimationUpdateListener(contentUnderSoftKeyboard, 2))

        AnimatorHolder.animator.start()
    }
}
