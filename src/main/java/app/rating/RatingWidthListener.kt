/*
 * Grows the rating background's width in step with the animator's interpolated fraction, alongside
 * the height listener on the same animator.
 */
package app.rating

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import kotlin.math.roundToInt

internal class RatingWidthListener(
    private val screen: EmpowerRatingScreen,
    private val initialWidth: Int,
    private val widthDelta: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val ratingBackground = screen.backgroundView

        ratingBackground.updateLayoutParams<ConstraintLayout.LayoutParams> {
            matchConstraintDefaultWidth = -1
            // Width is linear in the fraction: an initial width of 300 with a delta of 200 gives
            // 400 at fraction 0.5. Rounding keeps each step a whole pixel.
            width = initialWidth + (animator.animatedFraction * widthDelta).roundToInt()
        }
    }
}
