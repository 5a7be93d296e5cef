/*
 * A selectable plan tile with plan and price labels whose look follows the view's selected state.
 * Init reads the PlanButton styleable once and builds two rounded shape drawables. They are
 * wrapped in a StateListDrawable, so the framework switches outlines whenever isSelected changes
 * without an override. Text colors come from the same styleable. In the layout editor none of this
 * styling is applied.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.bindViewGroup
import app.theme.ThemeUtils
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewPlanButtonBinding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import viewbinding2.ViewGroupBinder

class PlanButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by bindViewGroup {
        ViewGroupBinder(ViewPlanButtonBinding::class.java).bind(this)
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
        checkNotNull(LayoutInflater.from(context).inflate(R.layout.view_plan_button, this, true))

        if (!isInEditMode) {
            clipToOutline = true

            val a = context.obtainStyledAttributes(attrs, R.styleable.PlanButton, 0, 0)

            val cornerRadius = context.resources.getDimension(
                R.dimen.subscription_plan_button_corners
            )
            val primaryColor = ThemeUtils.resolveAttributeInt(context, R.attr.colorPrimary)
            // Nullable: with no planButtonStrokeColor attribute, both drawables get no color from
            // this list.
            val strokeColor = a.getColorStateList(R.styleable.PlanButton_planButtonStrokeColor)
            // getFraction with base 1 returns the fraction itself, so 20% gives 0.2. A missing
            // attribute gives 0, which makes the selected fill fully transparent.
            val selectedFillColorOpacity = a.getFraction(
                R.styleable.PlanButton_planButtonSelectedFillColorOpacity, 1, 1, 0f
            )
            val normalDrawable = MaterialShapeDrawable(
                ShapeAppearanceModel().withCornerSize(cornerRadius)
            ).apply {
                fillColor = ColorStateList.valueOf(Color.TRANSPARENT)
                // 1dp is converted with the system display metrics rather than this context's
                // resources.
                strokeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 1f,
                    Resources.getSystem().displayMetrics
                )
                setStrokeColor(strokeColor)
            }
            val selectedDrawable = MaterialShapeDrawable(
                ShapeAppearanceModel().withCornerSize(cornerRadius)
            ).apply {
                // Keeps the stroke color list but replaces its alpha. Opacity 0.2 gives 255 * 0.2
                // = 51. A null strokeColor leaves the fill null.
                fillColor = strokeColor?.withAlpha((255 * selectedFillColorOpacity).toInt())
                // A 2dp stroke, double the unselected width, marks the selection more strongly.
                strokeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 2f,
                    Resources.getSystem().displayMetrics
                )
                setStrokeColor(
                    ColorStateList.valueOf(primaryColor)
                )
            }

            val backgroundDrawable = StateListDrawable().apply {
                // States are matched in order. The selected entry must come before the wildcard,
                // because the wildcard matches every state and would otherwise always win.
                addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
                addState(StateSet.WILD_CARD, normalDrawable)
            }

            background = backgroundDrawable

            // A color state list can follow the selected state, which the view passes down to its
            // children.
            binding.planText.setTextColor(
                a.getColorStateList(R.styleable.PlanButton_planButtonTextColor)
            )
            binding.priceText.setTextColor(
                a.getColorStateList(R.styleable.PlanButton_planButtonTextColor)
            )

            a.recycle()
        }
    }
}
