/*
 * Holds three PlanButtons, keeps one selected at a time, and maps that selection by position onto
 * the first three entries of an offerings list. updateOfferings fills the labels, selects the
 * middle plan by default and styles the discount pill. Each click handler reports the click
 * through onPlanClickedListener and then calls selectPlan. selectPlan marks one button, reads
 * selectedPlanIndex back from the button states, updates the notices and invokes
 * onPlanSelectedListener. Selection does nothing until at least three offerings are present.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.bindViewGroup
import app.theme.ThemeUtils
import app.windowsize.computeWindowSize
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewPlansBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import screen.ScreenAspectRatio
import viewbinding2.ViewGroupBinder

class PlansView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by bindViewGroup {
        ViewGroupBinder(ViewPlansBinding::class.java).bind(this)
    }

    /**
     * Receives the chosen offering after every selectPlan that passes its size check. This
     * includes the default selection made by updateOfferings.
     */
    var onPlanSelectedListener: ((ProductOffering) -> Unit)? = null
    /**
     * Fires from the three select*Plan paths before selectPlan runs, even when selectPlan then
     * returns early.
     */
    var onPlanClickedListener: (() -> Unit)? = null

    /**
     * Only the first three entries are ever shown. Later entries are ignored.
     */
    private var offerings = emptyList<ProductOffering>()

    fun updateOfferings(discountPercentage: Int, offerings: List<ProductOffering>) {
        // An equal list returns here before the discount text is touched, so a new
        // discountPercentage alone does not update the pill.
        if (this.offerings == offerings) return
        this.offerings = offerings

        // With fewer than three offerings the buttons keep whatever labels they had before.
        if (offerings.size >= 3) {
            binding.first.priceText = offerings[0].price
            binding.second.priceText = offerings[1].price
            binding.third.priceText = offerings[2].price

            binding.first.planText = offerings[0].title
            binding.second.planText = offerings[1].title
            binding.third.planText = offerings[2].title
        }


        // Defaults to the middle plan. With fewer than three offerings this call returns without
        // selecting anything.
        selectPlan(binding.second)
        binding.discount.visibility = View.VISIBLE
        binding.discount.text =
            context.getString(R.string.subscription_discount, discountPercentage)
        // RelativeCornerSize(0.5f) sets each corner radius to half the shorter side, which gives a
        // pill shape at any size.
        binding.discount.background = MaterialShapeDrawable(
            ShapeAppearanceModel().withCornerSize(RelativeCornerSize(0.5f))
        ).apply {
            fillColor = ColorStateList.valueOf(
                ThemeUtils.resolveAttributeInt(context, R.attr.colorPrimary)
            )
        }
    }


    init {
        checkNotNull(LayoutInflater.from(context).inflate(R.layout.view_plans, this, true))


        binding.first.setOnClickListener { selectFirstPlan() }
        binding.second.setOnClickListener { selectSecondPlan() }
        binding.third.setOnClickListener { selectThirdPlan() }

        // On narrow screens the middle button's proportions follow the screen's aspect ratio
        val windowSize = context.computeWindowSize()
        // Below 600dp smallest width, the middle button uses 95:110 (taller than wide) when the
        // aspect ratio compares above RATIO_19_9, and 95:81 (wider than tall) otherwise.
        if (windowSize.smallestWidthInDp < 600) {
            (binding.second.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = if (windowSize.aspectRatio > ScreenAspectRatio.RATIO_19_9) {
                    "95:110"
                } else {
                    "95:81"
                }
                // Assigning layoutParams back requests a new layout, so the changed ratio takes
                // effect.
                binding.second.layoutParams = this
            }
        }
    }


    private fun setTrial(trial: Int) {
        // Formats the notice with the trial period of the selected offering.
        binding.notice.text = context.getString(R.string.subscription_notice, trial)
        binding.trialText.onPlanSelectedListener.invoke(offerings[selectedPlanIndex])
    }

    private fun selectFirstPlan() {
        onPlanClickedListener?.invoke()
        selectPlan(binding.first)
    }

    fun selectSecondPlan() {
        onPlanClickedListener?.invoke()
        selectPlan(binding.second)
    }

    private fun selectThirdPlan() {
        onPlanClickedListener?.invoke()
        selectPlan(binding.third)
    }

    fun selectPlan(button: PlanButton) {
        // With fewer than three offerings nothing is selected, and selectedPlanIndex stays -1.
        if (offerings.size < 3) return

        // Clearing all three first leaves exactly one selected, so selectedPlanIndex finds a
        // single match.
        binding.first.isSelected = false
        binding.second.isSelected = false
        binding.third.isSelected = false
        button.isSelected = true



        // This must come after the buttons are marked, because selectedPlanIndex is read from
        // their states; selecting binding.third yields 2. A Subscription hides this notice, and
        // any other product type shows it.
        binding.noticeForever.visibility =
            if (offerings[selectedPlanIndex].product is Product.Subscription) {
                INVISIBLE
            } else {
                VISIBLE
            }

        // A Purchase hides the trial notice. A product that is neither type shows both notices.
        binding.notice.visibility =
            if (offerings[selectedPlanIndex].product is Product.Purchase) {
                INVISIBLE
            } else {
                VISIBLE
            }


        setTrial(offerings[selectedPlanIndex].trialPeriod)

        onPlanSelectedListener?.invoke(offerings[selectedPlanIndex])

    }


    /**
     * Derived from the button states, not stored. indexOfFirst gives 0 to 2 for the selected
     * button and -1 when none is selected.
     */
    val selectedPlanIndex: Int
        get() {
            val buttons = listOf(
                binding.first, binding.second, binding.third
            )

            return buttons.indexOfFirst { it.isSelected }
        }

    /**
     * Static entry points for Java callers. handleSecondClick and selectSecondPlan run the same
     * path.
     */
    companion object {
        @JvmStatic fun handleFirstClick(view: PlansView) = view.selectFirstPlan()
        @JvmStatic fun handleSecondClick(view: PlansView) = view.selectSecondPlan()
        @JvmStatic fun selectSecondPlan(view: PlansView) = view.selectSecondPlan()
    }
}
