/*
 * A selectable plan row that inflates its own layout and shows a plan name, price and optional
 * discount label beside a radio button. Selection lives in the view's own selected state:
 * setSelected swaps between two rounded outline backgrounds and copies the state onto the radio
 * button. A tap on the radio flips only the radio, so syncCheckedState turns that mismatch into a
 * performClick on the whole row. In the layout editor the outline drawables and styled attributes
 * are skipped.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.extensions.bindViewGroup
import app.theme.ThemeUtils
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewHorizontalPlanButtonBinding
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import viewbinding2.ViewGroupBinder

class HorizontalPlanButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding by bindViewGroup {
        ViewGroupBinder(ViewHorizontalPlanButtonBinding::class.java).bind(this)
    }

    /**
     * Unselected outline has a transparent fill and a thin stroke in the theme's
     * subscriptionPlanButtonStrokeNormalColor. It is null in edit mode.
     */
    private val normalDrawable = if (!isInEditMode) {
        val cornerRadius = context.resources.getDimension(
            R.dimen.subscription_horizontal_plan_button_corners
        )
        MaterialShapeDrawable(
            ShapeAppearanceModel()
                .withCornerSize(AbsoluteCornerSize(cornerRadius))
        ).apply {
            fillColor = ColorStateList.valueOf(Color.TRANSPARENT)
            strokeWidth = context.resources.getDimension(
                R.dimen.subscription_horizontal_plan_button_stroke
            )
            strokeColor = ColorStateList.valueOf(
                ThemeUtils.resolveAttributeInt(
                    context,
                    R.attr.subscriptionPlanButtonStrokeNormalColor
                )
            )
        }
    } else {
        null
    }

    /**
     * Selected outline has the same corner radius but uses the selected stroke width and
     * colorPrimary, so only the border changes between states.
     */
    private val selectedDrawable = if (!isInEditMode) {
        val cornerRadius = context.resources.getDimension(
            R.dimen.subscription_horizontal_plan_button_corners
        )
        MaterialShapeDrawable(
            ShapeAppearanceModel().withCornerSize(AbsoluteCornerSize(cornerRadius))
        ).apply {
            fillColor = ColorStateList.valueOf(Color.TRANSPARENT)
            strokeWidth = context.resources.getDimension(
                R.dimen.subscription_horizontal_plan_button_stroke_selected
            )
            strokeColor = ColorStateList.valueOf(
                ThemeUtils.resolveAttributeInt(context, R.attr.colorPrimary)
            )
        }
    } else {
        null
    }

    var discountText: CharSequence?
        get() = binding.discountText.text
        set(value) {
            binding.discountText.text = value
            // GONE rather than INVISIBLE, so an empty or null discount takes no room in the row.
            if (value.isNullOrEmpty()) {
                binding.discountText.visibility = View.GONE
            } else {
                binding.discountText.visibility = View.VISIBLE
            }
        }

    var planText: CharSequence?
        get() = binding.planText.text
        set(value) {
            binding.planText.text = value
        }

    var priceText: CharSequence?
        get() = binding.priceText.text
        set(value) {
            binding.priceText.text = value
        }

    init {
        // attachToRoot true places the inflated views inside this RelativeLayout, where the
        // binding finds them.
        checkNotNull(
            LayoutInflater.from(context).inflate(R.layout.view_horizontal_plan_button, this, true)
        )

        if (!isInEditMode) {
            // Clips children to the background's outline so content does not draw past the rounded
            // corners.
            clipToOutline = true

            // A tap on the radio button selects the whole button when their states disagree
            binding.radioButton.setOnClickListener { syncCheckedState() }

            val a = context.obtainStyledAttributes(attrs, R.styleable.PlanButton, 0, 0)

            // Only the radio tint is read from the PlanButton styleable. The outline colors come
            // from the theme attributes used above.
            binding.radioButton.buttonTintList = a.getColorStateList(
                R.styleable.PlanButton_planButtonStrokeColor
            )

            // The TypedArray must not be read after recycle, so this follows the last read.
            a.recycle()

            // Starts with the unselected outline until setSelected replaces it.
            background = normalDrawable
        }
    }

    /**
     * Acts only when the two states differ, for example radio checked true while isSelected is
     * false. Once setSelected has run, both agree, so a second call does nothing.
     */
    fun syncCheckedState() {
        if (isSelected != binding.radioButton.isChecked) {
            performClick()
        }
    }

    override fun setSelected(selected: Boolean) {
        // In edit mode both drawables are null, so this clears the background there.
        background = if (selected) {
            selectedDrawable
        } else {
            normalDrawable
        }
        super.setSelected(selected)
        // Copying the state onto the radio makes the states agree, so syncCheckedState does not
        // click again.
        binding.radioButton.isChecked = selected
    }
}
