/*
 * Shows three DiscountPlanButtons, fills them from a regular and a discount offering list, and
 * keeps at most one of them selected. Clicks and updateOfferings both route through selectPlan.
 * selectPlan acts only when both lists are non-empty and the button's position has a discount
 * offering. It then marks the button selected, toggles the two notices by product kind, refreshes
 * the trial text and reports the discount offering to onPlanSelectedListener. Each changed update
 * resets the selection to the second plan.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewDiscountPlansBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering
import com.zenrolio.foundation.applicationmanagement.market.Product
import extensions.bindViewGroup
import java.util.Locale
import screen.ScreenAspectRatio
import viewbinding2.ViewGroupBinder
import windowsize.computeWindowSize

internal class DiscountPlansView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding by bindViewGroup { ViewGroupBinder(ViewDiscountPlansBinding::class.java).bind(this) }

    /**
     * Called with the discount offering, not the regular one, on every accepted selection,
     * including the automatic selection of the second plan on each changed update.
     */
    var onPlanSelectedListener: ((ProductOffering) -> Unit)? = null
    /**
     * Derived from the buttons' selected flags rather than stored. It is 0 to 2 for the first to
     * third button, or -1 when none is selected, which holds until the first accepted selection.
     */
    private val selectedPlanIndex: Int
        get() {
            val buttons = listOf(binding.first, binding.second, binding.third)
            return buttons.indexOfFirst { it.isSelected }
        }

    init {
        val inflater = LayoutInflater.from(this.context)
        checkNotNull(inflater.inflate(R.layout.view_discount_plans, this, true))

        binding.first.setOnClickListener {
            selectFirstPlan()
        }

        binding.second.setOnClickListener {
            selectSecondPlan()
        }
        binding.third.setOnClickListener {
            selectThirdPlan()
        }
        // On windows whose smallest width is under 600dp, the middle button's ratio becomes 95:110
        // when the aspect ratio is at or above RATIO_16_9, and 95:81 otherwise. Wider windows keep
        // the layout's own ratio.
        val screenSize = context.computeWindowSize()
        if (screenSize.smallestWidthInDp < 600) {
            val layoutParams = (binding.second.layoutParams as LayoutParams)
            layoutParams.dimensionRatio =
                if (screenSize.aspectRatio >= ScreenAspectRatio.RATIO_16_9) "95:110" else "95:81"
            // Reassigning the params makes the view pick up the changed ratio.
            binding.second.layoutParams = layoutParams
        }
    }

    private fun selectFirstPlan() {
        selectPlan(binding.first)
    }

    fun selectSecondPlan() {
        selectPlan(binding.second)
    }

    private fun selectThirdPlan() {
        selectPlan(binding.third)
    }

    private fun selectPlan(discountPlanButton: DiscountPlanButton) {
        // Clicks do nothing until both lists hold offerings, or when the button has no matching
        // discount offering.
        if (discountOfferings.isEmpty() || offerings.isEmpty()) return
        // For example, with two discount offerings the third button has position 2, which is
        // outside 0..1, so its click is ignored and the current selection stays.
        if (listOf(binding.first, binding.second, binding.third).indexOf(discountPlanButton) !in discountOfferings.indices) return

        // All three buttons are cleared before the chosen one is set. Afterwards,
        // selectedPlanIndex equals the chosen button's position and is a valid discountOfferings
        // index.
        binding.first.isSelected = false
        binding.second.isSelected = false
        binding.third.isSelected = false
        discountPlanButton.isSelected = true
        // The forever notice stays visible for anything that is not a Subscription, and the notice
        // hides only for a Purchase; a product of neither kind shows both.
        binding.noticeForever.visibility =
            if (discountOfferings[selectedPlanIndex].product is Product.Subscription) View.INVISIBLE else View.VISIBLE

        binding.notice.visibility =
            if (discountOfferings[selectedPlanIndex].product is Product.Purchase) View.INVISIBLE else View.VISIBLE

        // setTrial reads selectedPlanIndex, so it must run after the selected flags are updated.
        setTrial(discountOfferings[selectedPlanIndex].trialDays)
        onPlanSelectedListener?.invoke(discountOfferings[selectedPlanIndex])
    }

    private var offerings: List<ProductOffering> = listOf()
    private var discountOfferings: List<ProductOffering> = listOf()

    fun updateOfferings(offerings: List<ProductOffering>, discountOfferings: List<ProductOffering>) {
        // Unchanged lists return early, so a repeated identical update neither resets the
        // selection nor registers another layout listener.
        if (this.offerings == offerings && this.discountOfferings == discountOfferings) return

        this.offerings = offerings
        this.discountOfferings = discountOfferings
        // Texts are filled only when both lists have at least three entries. Shorter lists leave
        // the earlier texts in place, yet the selection below still runs.
        if (offerings.size >= 3 && discountOfferings.size >= 3) {
            binding.first.priceText = offerings[0].price
            binding.second.priceText = offerings[1].price
            binding.third.priceText = offerings[2].price
            binding.first.discountPriceText = discountOfferings[0].price
            binding.second.discountPriceText = discountOfferings[1].price
            binding.third.discountPriceText = discountOfferings[2].price
            binding.first.planText = offerings[0].plan
            binding.second.planText = offerings[1].plan
            binding.third.planText = offerings[2].plan
        }
        // Resets the selection to the middle plan and notifies the listener, unless selectPlan's
        // guards stop it.
        selectSecondPlan()

        val language = Locale.getDefault().language.lowercase()
        when {
            language.startsWith("de") || language.startsWith("hu") || language.startsWith("pl") -> {
                binding.trialText.setLines(2) // these languages always get two lines; others are handled by a layout listener
            }
            else -> binding.trialText.viewTreeObserver.addOnGlobalLayoutListener(
                DiscountPlansLayoutListener(binding.trialText, this)
            )
        }
    }

    private fun setTrial(trialDays: Int) {
        // The notice is formatted with the trial day count of the selected discount offering.
        binding.notice.text = context.getString(R.string.subscription_notice, trialDays)
        // Passes the selected discount offering on to the trial text view's own listener.
        binding.trialText.onPlanSelectedListener.invoke(discountOfferings[selectedPlanIndex])
    }

    companion object {
        /**
         * Static entry points that let outside code select the first or second plan. Apart from a
         * click, handleFirstClick is the only route to the private selectFirstPlan.
         */
        @JvmStatic fun handleFirstClick(view: DiscountPlansView) = view.selectFirstPlan()
        @JvmStatic fun handleSecondClick(view: DiscountPlansView) = view.selectSecondPlan()
    }
}
