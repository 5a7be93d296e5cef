package app.animation

import androidx.dynamicanimation.animation.SpringAnimation
import app.util.Extensions

/** A spring animation, without a spring yet, of a value read by getter and written by setter. */
fun createSpringAnimation(setter: (Float) -> Unit, getter: () -> Float): SpringAnimation =
    Extensions.springAnimationOf(setter, getter)
