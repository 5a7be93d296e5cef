/*
 * Animation update listener shared by two kinds of target, chosen by kind. Kind 0 drives the
 * rating screen's expanding background and fading views. Any other kind hands the frame to
 * StarView's own update handler. The target is cast to its concrete type on every frame, so kind
 * must match the target it was built with.
 */
package app.rating

import android.animation.ValueAnimator
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import com.zenrolio.foundation.android.userinteraction.rating.StarView
import com.google.android.material.shape.MaterialShapeDrawable

internal class RatingAnimationListener(
    private val target: KeyEvent.Callback,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                with(target as EmpowerRatingScreen) {
                    backgroundView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        // Clearing topToBottom (-1 is ConstraintLayout's unset value) lets the
                        // animated height alone size the background.
                        topToBottom = -1
                        height = animator.animatedValue as Int
                    }

                    val viewsToAnimate = listOf<View>(
                        *starViews.toTypedArray(),
                        faceImage,
                        rateTextContainer,
                        ratingDescriptionContainer,
                        rateButton,
                        fiveStarIndicator
                    )

                    // These views fade together as the background grows. At a fraction of 0.25
                    // each has alpha 0.75, and all reach 0 at the end.
                    viewsToAnimate.forEach { view ->
                        view.alpha = 1 - animator.animatedFraction
                    }

                    val backgroundDrawable = backgroundView.background as? MaterialShapeDrawable
                    // The drawable's interpolation also falls from 1 to 0, scaling its corner and
                    // edge treatments down as the background fills the area.
                    backgroundDrawable?.setInterpolation(1 - animator.animatedFraction)
                }
            }

            else -> {
                StarView.onAnimationUpdate(target as StarView, animator)
            }
        }
    }
}
