/*
 * PricesComponent shows a UiState of three plans on its view binding: the plan buttons, promo
 * labels, notice and purchase button. attachedContext comes from the binding root, so
 * renderUiState does nothing and getPlanPeriodText throws until binding is set. The purchase
 * button pulse waits five seconds, plays scale steps as suspended ValueAnimators in the view
 * tree's lifecycle scope, then starts itself again. It keeps repeating until the view is detached
 * or the scope is cancelled. Scroll callbacks move pricesModel's animator between 0 and 1 only
 * while isAnimating is true.
 */
package app.plans.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ComponentPricesBinding
import com.zenrolio.foundation.android.userinteraction.subscription.view.OfferBadge
import com.zenrolio.foundation.android.userinteraction.subscription.view.PromoLabel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ui.subscription2.PeriodUnit
import ui.subscription2.PlanType
import ui.subscription2.SurfaceAnimator
import ui.subscription2.RecurrenceType
import ui.subscription2.UiState
import kotlin.coroutines.resume
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PricesComponent {
    /**
     * A null binding makes renderUiState return at once and makes attachedContext throw.
     */
    var binding: ComponentPricesBinding? = null

    val attachedContext: Context
        get() = checkNotNull(binding?.root?.context) { "Component is not attached" }

    var isAttached = false

    @JvmField var pricesModel: SurfaceAnimator? = null

    var onAnimationEnd: (() -> Unit)? = null

    @JvmField var isAnimating: Boolean = false

    @JvmField var onPlanSelected: ((plan: PlanType) -> Unit)? = null

    @JvmField var onButtonClick: (() -> Unit)? = null

    fun PromoLabel.bindPromoLabel(badge: OfferBadge?) {
        // A null badge only hides the label, and its last style stays set.
        isVisible = badge != null
        badge?.let { setStyle(it) }
    }

    fun getPlanPeriodText(uiState: UiState, plan: PlanType): String {
        val planModel = when (plan) {
            PlanType.FIRST -> uiState.firstPlan
            PlanType.SECOND -> uiState.secondPlan
            PlanType.THIRD -> uiState.thirdPlan
        }
        return when (val type = planModel.recurrenceType) {
            is RecurrenceType.OneTime -> attachedContext.getString(R.string.subscription_plan_forever)
            is RecurrenceType.Recurring -> {
                when (type.period) {
                    PeriodUnit.WEEKLY -> attachedContext.getString(R.string.subscription_weekly)
                    PeriodUnit.MONTHLY -> when (uiState.periodDurationExplicit) {
                        // period.count both picks the plural form and fills in the number.
                        true -> attachedContext.resources.getQuantityString(R.plurals.subscription_months, type.period.count, type.period.count)
                        false -> attachedContext.getString(R.string.subscription_monthly)
                    }

                    PeriodUnit.TRIMONTHLY,
                    PeriodUnit.SEMIANNUALLY -> {
                        attachedContext.resources.getQuantityString(R.plurals.subscription_months, type.period.count, type.period.count)
                    }

                    PeriodUnit.ANNUALLY -> when (uiState.periodDurationExplicit) {
                        // The explicit annual text is formatted with a fixed count of 1.
                        true -> attachedContext.getString(R.string.subscription_year, 1)
                        false -> attachedContext.getString(R.string.subscription_annual)
                    }
                }
            }
        }
    }

    /** Raises the footer while content lies beneath it; only for content that scrolls (isAnimating). */
    fun onContentScrolled(canScrollDown: Boolean) {
        if (isAnimating) {
            pricesModel?.animator?.animateToFinalPosition(if (canScrollDown) 1f else 0f)
        }
    }

    /** Shows the three plans, the selected one, its notice and purchase text, and the loading state. */
    fun renderUiState(uiState: UiState) {
        val binding = binding ?: return
        val buttons = listOf(binding.planButton1, binding.planButton2, binding.planButton3)
        val labels = listOf(binding.button1PromoLabel, binding.button2PromoLabel, binding.button3PromoLabel)
        val plans = listOf(uiState.firstPlan, uiState.secondPlan, uiState.thirdPlan)
        for (plan in PlanType.values()) {
            val model = plans[plan.ordinal]
            val button = buttons[plan.ordinal]
            // PlanType ordinals index the three lists below, so the lists must stay in FIRST,
            // SECOND, THIRD order.
            button.isSelected = uiState.selectedPlanIndex.ordinal == plan.ordinal
            button.binding.progressIndicator.isVisible = uiState.isLoading
            button.binding.priceText.text = model.price
            // The placeholder plans of the loading state have no period to show.
            button.binding.periodText.text = if (uiState.isLoading) "" else getPlanPeriodText(uiState, plan)
            button.binding.originalPriceText.isVisible = model.originalPrice != null
            button.binding.originalPriceText.text = model.originalPrice
            // Promotions stay hidden while loading, like the period text.
            labels[plan.ordinal].bindPromoLabel(if (uiState.isLoading) null else model.promotion)
        }
        val selected = plans[uiState.selectedPlanIndex.ordinal]
        val context = attachedContext
        // One-time plans take priority, so a one-time plan with trialDays 7 still gets the forever
        // notice; a trial is shown only when trialDays is above zero.
        binding.notice.text = when {
            selected.recurrenceType is RecurrenceType.OneTime -> context.getString(R.string.subscription_notice_forever)
            selected.trialDays > 0 -> context.getString(R.string.subscription_notice, selected.trialDays)
            else -> context.getString(R.string.subscription_renewal)
        }
        binding.purchaseButton.setText(
            when {
                selected.recurrenceType is RecurrenceType.OneTime -> R.string.subscription_button_forever
                selected.trialDays > 0 -> R.string.subscription_onboarding_trial_button_text
                else -> R.string.subscription_button
            }
        )
        // Purchases are blocked until real plans replace the loading ones.
        binding.purchaseButton.isEnabled = !uiState.isLoading
    }

    fun startPurchaseButtonAnimation(view: View) {
        // Scale steps, played pairwise as (from, to)
        val steps = listOf(1.0f, 0.95f, 1.06f, 0.93f, 1.0f).zipWithNext()
        view.postDelayed(Runnable {
            // The view may have been detached during the delay; without a lifecycle owner nothing
            // is launched and the repeating stops.
            if (view.isAttachedToWindow) {
                view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    animateSteps(steps, view, view)
                }
            }
        }, 5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
    }

    // Plays each scale step on the target in turn, then schedules the next round
    private suspend fun animateSteps(steps: List<Pair<Float, Float>>, view: View, target: View) {
        for ((from, to) in steps) {
            // The int values are never read; only animatedFraction drives the scale, 140 ms per
            // step, so one round of four steps lasts about 560 ms.
            val animator = ValueAnimator.ofInt(0, 1)
            animator.duration = 140L
            val delta = to - from
            animator.addUpdateListener {
                // For the step (0.95, 1.06) at fraction 0.5: 0.95 + 0.11 * 0.5 = 1.005.
                val scale = from + delta * it.animatedFraction
                target.scaleX = scale
                target.scaleY = scale
            }
            animator.start()
            // Suspends until this step ends, so the steps play one after another instead of all at
            // once; cancelling the coroutine cancels the running animator.
            suspendCancellableCoroutine<Unit> { continuation ->
                continuation.invokeOnCancellation { animator.cancel() }
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        continuation.resume(Unit)
                    }
                })
            }
        }
        // Each round posts a fresh delayed Runnable and a new coroutine rather than calling itself
        // on the stack.
        startPurchaseButtonAnimation(view)
    }

    companion object {
        /** Static entry of [animateSteps], resumed by StartPurchaseAnimationContinuation. */
        @JvmStatic
        suspend fun runAnimation(prices: PricesComponent?, steps: List<Pair<Float, Float>>?, view: View?, target: View?) =
            prices!!.animateSteps(steps!!, view!!, target!!)
    }
}
