/*
 * One update listener drives three kinds of animation, chosen by mode: mode 0 passes each frame to
 * StarView.b, mode 1 scrolls a FeaturesCarousel, and any other mode sets the target's layout
 * height from the animated Int.
 */
package app.rating

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.zenrolio.foundation.android.userinteraction.rating.StarView
import com.zenrolio.foundation.android.userinteraction.subscription.view.FeaturesCarousel

class AnimationUpdateListener(private val target: ViewGroup, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> StarView.b(target as StarView, animator)
            1 -> {
                val carousel = target as FeaturesCarousel
                val newValue = animator.animatedValue as Int
                // scrollBy is relative, so only the change since the value stored in a is applied:
                // with a at 40 and a new value of 100 it scrolls 60, then stores 100.
                val delta = newValue - carousel.a
                carousel.a = newValue
                carousel.scrollBy(delta, 0)
            }
            else -> {
                // Animate the content view's height
                val layoutParams = target.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = animator.animatedValue as Int
                // Assigning the params back makes the view lay itself out again with the new
                // height.
                target.layoutParams = layoutParams
            }
        }
    }
}
