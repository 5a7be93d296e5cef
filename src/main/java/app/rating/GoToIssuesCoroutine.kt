/*
 * Moves from the rating screen to the feedback screen. It records the choice and dispatches an
 * event, then expands the rating background to fill the content area while other views fade. After
 * suspending until that animation ends, it launches the feedback activity with a config merged
 * from app and screen settings and closes the rating screen. GoToIssuesCoroutine wraps this as a
 * block for launching.
 */
package app.rating

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.ViewGroup
import analytics.EventParam
import analytics.RedistributionEvent
import androidx.core.app.ActivityCompat
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import feedback.FeedbackConfigProvider
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.EventTracker

/** goToIssues as a block to launch; the completion argument of the Java callers is unused. */
class GoToIssuesCoroutine(
    private val screen: EmpowerRatingScreen,
    private val choice: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = screen.goToIssues(choice)
}

internal suspend fun EmpowerRatingScreen.goToIssues(choice: Int) {
    settings.storage.setInt(2, "RATING_USER_CHOICE")
    EventTracker.dispatch(
        RedistributionEvent(
            "RatingEmpowerSelectIssueShow",
            EventParam.create(choice, "rating")
        )
    )

    // The target size comes from the first child of the activity's content frame, so the
    // background grows from its current size to fill that child.
    val initialBackgroundHeight = backgroundView.height
    val targetBackgroundHeight = ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content).getChildAt(0).height

    val animator = ValueAnimator.ofInt(initialBackgroundHeight, targetBackgroundHeight)
    animator.interpolator = FastOutSlowInInterpolator()
    animator.addUpdateListener(RatingAnimationListener(kind = 0, target = this))

    val initialWidth = backgroundView.width
    val widthDelta = ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content).getChildAt(0).width - initialWidth

    // Both listeners run on every frame of the one animator: height follows the animated int, and
    // width follows the fraction times the delta.
    animator.addUpdateListener(RatingWidthListener(screen = this, initialWidth = initialWidth, widthDelta = widthDelta))

    // The rate button stays disabled for the rest of the transition, so it cannot be pressed again
    // during the animation.
    rateButton.isEnabled = false
    animator.start()

    // Suspend until the expand animation ends; a cancelled animation cancels the coroutine
    suspendCancellableCoroutine<Unit> { continuation ->
        continuation.invokeOnCancellation { animator.cancel() }
        animator.addListener(object : AnimatorListenerAdapter() {

            // Starts true and is cleared on cancel. Android calls onAnimationEnd after
            // onAnimationCancel too, so the end handler can tell whether the run was cut short.
            var succeeded = true

            override fun onAnimationCancel(animation: Animator) {
                succeeded = false
            }

            override fun onAnimationEnd(animation: Animator) {
                animation.removeListener(this)
                // The isActive check avoids resuming or cancelling a continuation that was already
                // cancelled, for example through invokeOnCancellation.
                if (continuation.isActive) {
                    if (succeeded) {
                        continuation.resume(Unit)
                    } else {
                        continuation.cancel()
                    }
                }
            }
        })
    }

    // The chosen rating is appended as a tag string, so a rating of 3 adds "3" to the screen's
    // existing tags.
    val newTags = config.tags.toMutableList()
    newTags += "$rating"

    // The cast requires the application to implement FeedbackConfigProvider. Stages, email, theme
    // and the single-stage flag come from the app config, and the other fields come from this
    // screen's config.
    val appConfig = (application as FeedbackConfigProvider).feedbackConfig
    val newConfig = FeedbackConfig(
        appConfig.stages,
        appConfig.appEmail,
        appConfig.theme,
        config.isDarkTheme,
        newTags,
        rating,
        config.purchaseConfig,
        appConfig.isSingleFeedbackStage,
        config.isVibrationEnabled,
        config.isSoundEnabled,
        config.openEmailDirectly
    )

    FeedbackActivity.launch(this@goToIssues, newConfig)
    // Passing 0, 0 removes the window transition, so the feedback screen replaces the expanded
    // background directly. finish then closes the rating screen.
    overridePendingTransition(0, 0)
    finish()
}
