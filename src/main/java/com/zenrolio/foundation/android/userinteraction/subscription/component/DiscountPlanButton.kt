/*
 * Builds a plan button from an inflated layout with plan, price and discount price text views,
 * each exposed as a text property. Outside edit mode, its background is a state list of two
 * rounded MaterialShapeDrawables. When selected, the button has a 2dp stroke in the theme's
 * primary color over a translucent fill; otherwise it has a 1dp stroke in the required
 * stroke-color attribute over a transparent fill. Text colors come from styled attributes, and the
 * regular price is struck through.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewDiscountPlanButtonBinding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import extensions.bindViewGroup
import theme.resolveColorAttribute
import viewbinding2.ViewGroupBinder

internal class DiscountPlanButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding by bindViewGroup { ViewGroupBinder(ViewDiscountPlanButtonBinding::class.java).bind(this) }

    /**
     * Each text property reads and writes the matching bound text view directly, with no copy kept
     * in this class.
     */
    var planText: CharSequence?
        get() = binding.plan.text
        set(value) {
            binding.plan.text = value
        }

    var priceText: CharSequence?
        get() = binding.price.text
        set(value) {
            binding.price.text = value
        }

    var discountPriceText: CharSequence?
        get() = binding.discountPrice.text
        set(value) {
            binding.discountPrice.text = value
        }

    init {
        val inflater = LayoutInflater.from(this.context)
        // Inflates into this view with attachToRoot set to true; checkNotNull only asserts that
        // the inflater returned a root.
        checkNotNull(inflater.inflate(R.layout.view_discount_plan_button, this, true))
        // Styling is skipped in the layout editor preview, which shows the plain inflated layout.
        if (!isInEditMode) {
            // Clips children to the outline so that content stays within the rounded corners.
            clipToOutline = true

            val cornerSize = context.resources.getDimension(R.dimen.subscription_plan_button_corners)
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.PlanButton, 0, 0)

            val selectedStrokeColor = context.resolveColorAttribute(R.attr.colorPrimary)

            val strokeColorIndex = R.styleable.PlanButton_planButtonStrokeColor
            // The stroke color attribute is mandatory. A missing value throws
            // IllegalArgumentException, and a value that is not a color throws
            // IllegalStateException.
            require(attributes.hasValue(strokeColorIndex)) { "Attribute not defined in set." }
            val unselectedStrokeColor = checkNotNull(attributes.getColorStateList(strokeColorIndex)) {
                "Attribute value was not a color or color state list."
            }

            val cornerShape = ShapeAppearanceModel().withCornerSize(cornerSize)

            val unselectedDrawable = MaterialShapeDrawable(cornerShape).apply {
                fillColor = ColorStateList.valueOf(Color.TRANSPARENT)
                // Stroke widths are converted from dp with the system display metrics: 1dp here
                // and 2dp when selected, so at density 2.0 they are 2px and 4px.
                strokeWidth =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics)
                strokeColor = unselectedStrokeColor
            }

            val selectedDrawable = MaterialShapeDrawable(cornerShape).apply {
                // Reads the opacity as a fraction of 1, defaulting to 0. For example, 40% gives
                // 0.4, so the alpha is (0.4 * 255).toInt() = 102 on the unselected stroke colors;
                // the default leaves the selected fill fully transparent.
                val selectedFillColor = attributes.getFraction(
                    R.styleable.PlanButton_planButtonSelectedFillColorOpacity,
                    1,
                    1,
                    0f
                )
                val selectedFillColorWithOpacity = unselectedStrokeColor.withAlpha((selectedFillColor * 255).toInt())
                fillColor = selectedFillColorWithOpacity
                strokeWidth =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics)
                strokeColor = ColorStateList.valueOf(selectedStrokeColor)
            }
            // States are matched in insertion order, so the selected entry must come before
            // WILD_CARD, which matches every state.
            background = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
                addState(StateSet.WILD_CARD, unselectedDrawable)
            }

            binding.plan.setTextColor(attributes.getColorStateList(R.styleable.PlanButton_planButtonTextColor))
            binding.discountPrice.setTextColor(attributes.getColorStateList(R.styleable.PlanButton_planButtonTextColor))
            binding.price.setTextColor(attributes.getColorStateList(R.styleable.PlanButton_planButtonPriceTextColor))
            // Recycled only after the last attribute read, because the TypedArray cannot be used
            // afterwards.
            attributes.recycle()
            // The regular price is shown struck through
            binding.price.paintFlags = binding.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}
