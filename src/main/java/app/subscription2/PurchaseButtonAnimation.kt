/*
 * Plays the purchase button effect as four 140 ms ValueAnimator steps run strictly in sequence,
 * each suspending the caller until its animator ends, then hands the view back to the fragment.
 */
package app.subscription2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class PurchaseButtonAnimation(
    private val fragment: BaseSubscriptionFragment,
    private val view: View
) {
    suspend fun animate() {
        animateStep(ScaleAnimationListener(0, view))
        animateStep(ScaleFadeAnimationListener(0, view))

        animateStep(ScaleAnimationListener(1, view))
        animateStep(ScaleFadeAnimationListener(1, view))

        fragment.animatePurchaseButton(view)
    }

    private suspend inline fun animateStep(listener: ValueAnimator.AnimatorUpdateListener) {
        val animator = ValueAnimator.ofInt(0, 1).apply {
            duration = 140L

            addUpdateListener(listener)
            start()
        }

        // Suspends until StepEndListener resumes or cancels it; cancelling the coroutine cancels
        // the animator, which still reports end and removes its listener.
        suspendCancellableCoroutine<Unit> { cont ->
            cont.invokeOnCancellation { animator.cancel() }

            animator.addListener(StepEndListener(cont))
        }
    }

    private class StepEndListener(
        private val cont: CancellableContinuation<Unit>
    ) : AnimatorListenerAdapter() {
        /**
         * Set false by onAnimationCancel, which ValueAnimator calls before onAnimationEnd, so a
         * cancelled step cancels the coroutine instead of resuming the next step.
         */
        private var isSuccess: Boolean = true

        override fun onAnimationCancel(animation: Animator) {
            isSuccess = false
        }

        override fun onAnimationEnd(animation: Animator) {
            animation.removeListener(this)

            if (cont.isActive) {
                if (isSuccess) cont.resume(Unit)
                else cont.cancel()
            }
        }
    }
}
