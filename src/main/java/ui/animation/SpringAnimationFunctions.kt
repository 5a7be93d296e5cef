@file:JvmName("SpringAnimationFunctions")

package ui.animation

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

/** A spring animation of a view property, with a spring that does not bounce and has medium stiffness. */
fun createSpringAnimation(view: View, property: DynamicAnimation.ViewProperty): SpringAnimation =
    SpringAnimation(view, property).setSpring(
        SpringForce()
            .setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY)
            .setStiffness(SpringForce.STIFFNESS_MEDIUM)
    )

/** Runs the action once when the animation ends; a cancelled animation does not run it. */
fun addEndAction(animation: DynamicAnimation<*>, action: Function0<*>) {
    animation.addEndListener(object : DynamicAnimation.OnAnimationEndListener {
        override fun onAnimationEnd(anim: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
            animation.removeEndListener(this)
            if (!canceled) {
                action.invoke()
            }
        }
    })
}
