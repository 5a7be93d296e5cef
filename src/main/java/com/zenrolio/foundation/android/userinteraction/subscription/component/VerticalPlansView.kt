/*
 * Three-option plan picker. updateOfferings fills the first, second and third buttons from the
 * first three offerings and derives a per-month price and a struck-through full-year price from
 * the price strings. Taps or selectPlan leave exactly one button selected, and selection lives
 * only in the buttons' isSelected flags, which selectedPlanIndex reads back. Each selection change
 * reports the offering at the new index through onPlanSelectedListener, so offerings must be
 * supplied before anything is selected.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.colorpicker.NumberFormats
import app.dimensions.Strings
import app.extensions.bindViewGroup
import app.platform2.PlatformSpecific
import app.theme.getThemeColor
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewVerticalPlansBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import viewbinding2.ViewGroupBinder

internal class VerticalPlansView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by bindViewGroup {
        ViewGroupBinder(ViewVerticalPlansBinding::class.java).bind(this@VerticalPlansView)
    }

    /**
     * Fixed at two fraction digits, so derived prices always format like 5.00.
     */
    private val priceFormat = NumberFormats.getNumberFormat().apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    /**
     * Returns -1 when no button is selected, for example before any selection has been made.
     */
    val selectedPlanIndex: Int
        get() = binding.run {
            listOf(
                first,
                second,
                third
            ).indexOfFirst { it.isSelected }
        }

    /**
     * Fires on every tap, even on the plan that is already selected.
     */
    var onPlanClickedListener: (() -> Unit)? = null
    /**
     * Fires only when selection actually changes through selectButton or selectPlan.
     */
    var onPlanSelectedListener: ((ProductOffering) -> Unit)? = null
    private var offerings: List<ProductOffering> = emptyList()

    init {
        // Inflates into this view with attachToRoot set. This must happen before the binding is
        // touched below, so that the three buttons exist.
        checkNotNull(LayoutInflater.from(context).inflate(R.layout.view_vertical_plans, this, true))

        binding.first.setOnClickListener { onFirstPlanClicked() }
        binding.second.setOnClickListener { onSecondPlanClicked() }
        binding.third.setOnClickListener { onThirdPlanClicked() }
    }

    private fun onFirstPlanClicked() {
        onPlanClickedListener?.invoke()

        // Skipping an already-selected plan keeps repeated taps from re-reporting the same
        // offering. The same guard is repeated in the other two click handlers.
        if (selectedPlanIndex != 0) {
            selectButton(binding.first)
        }
    }

    fun onSecondPlanClicked() {
        onPlanClickedListener?.invoke()

        if (selectedPlanIndex != 1) {
            selectButton(binding.second)
        }
    }

    private fun onThirdPlanClicked() {
        onPlanClickedListener?.invoke()

        if (selectedPlanIndex != 2) {
            selectButton(binding.third)
        }
    }

    /**
     * Indices outside 0..2 are silently ignored.
     */
    fun selectPlan(index: Int) {
        when (index) {
            0 -> selectButton(binding.first)
            1 -> selectButton(binding.second)
            2 -> selectButton(binding.third)
        }
    }

    /**
     * Clears all three flags first, so that exactly one button ends up selected.
     */
    fun selectButton(button: HorizontalPlanButton) {
        binding.apply {
            first.isSelected = false
            second.isSelected = false
            third.isSelected = false

            button.isSelected = true

            // Reads the index after the flags change, so it resolves to the button just selected.
            onPlanSelectedListener?.invoke(offerings[selectedPlanIndex])
        }
    }

    fun updateOfferings(discount: Int, offerings: List<ProductOffering>) {
        this.offerings = offerings

        binding.apply {
            // Button texts are set only when there are at least three offerings. With fewer, the
            // buttons keep their previous text.
            if (offerings.size >= 3) {
                first.priceText =
                    context.getString(R.string.subscription_price_pre_month, offerings[0].price)

                // Monthly equivalent of the yearly price, keeping the text around the number
                var yearPrice = offerings[1].price
                second.priceText = try {
                    // indexOfFirst and indexOfLast return -1 when there is no digit. substring
                    // then throws, and the catch falls back to the raw price.
                    val firstDigitIndex = yearPrice.indexOfFirst(Char::isDigit)
                    val lastDigitIndex = yearPrice.indexOfLast(Char::isDigit)

                    // Only the span from the first digit to the last digit is parsed. For
                    // "$59.99", the prefix "$" is dropped and "59.99" is parsed.
                    val yearPriceValue =
                        priceFormat.parse(yearPrice.substring(firstDigitIndex, lastDigitIndex + 1))
                    // Example: 59.99 / 12 is about 4.999, which formats as "5.00" and is rebuilt
                    // as "$5.00". A trailing symbol, as in "59,99 €", is kept as the suffix " €".
                    val monthPrice = (yearPriceValue.toFloat() / 12.0f).let {
                        val prefix = yearPrice.substring(0, firstDigitIndex)
                        val suffix = if (lastDigitIndex != yearPrice.length - 1) {
                            yearPrice.substring(lastDigitIndex + 1)
                        } else {
                            ""
                        }
                        "$prefix${priceFormat.format(it)}$suffix"
                    }
                    context.getString(R.string.subscription_price_pre_month, monthPrice)
                } catch (e: Exception) {
                    PlatformSpecific.getInstance().getLogger().apply {
                        logUserActivity("yearPrice = $yearPrice")
                        logException(e)
                    }
                    yearPrice
                }

                third.priceText = offerings[2].price

                first.planText = offerings[0].planText
                second.planText = offerings[1].planText
                third.planText = offerings[2].planText
            }

            // Shown regardless of how many offerings were given. The discount value is inserted
            // into the resource string as-is.
            discountText.run {
                isVisible = true
                text = context.getString(R.string.subscription_discount, discount)
            }

            // A 4-unit rounded-corner badge filled with the theme's primary color.
            discountText.background = MaterialShapeDrawable(
                ShapeAppearanceModel()
                    .withCornerSize(Strings.applyDimension(1, 4f))
            ).apply {
                fillColor = ColorStateList.valueOf(context.getThemeColor(R.attr.colorPrimary))
            }

            // Full-year cost at the monthly rate, shown struck through before the yearly price
            val price = offerings[0].price
            val yearPrice = offerings[1].price
            // Same prefix, number and suffix handling as above, but multiplied by 12. Example:
            // "$9.99" becomes "$119.88".
            val yearPriceText: String? = try {
                val firstDigitIndex = price.indexOfFirst(Char::isDigit)
                val lastDigitIndex = price.indexOfLast(Char::isDigit)

                val priceValue =
                    priceFormat.parse(price.substring(firstDigitIndex, lastDigitIndex + 1))
                (priceValue.toFloat() * 12.0f).let {
                    val prefix = price.substring(0, firstDigitIndex)
                    val suffix = if (lastDigitIndex != price.length - 1) {
                        price.substring(lastDigitIndex + 1)
                    } else {
                        ""
                    }
                    "$prefix${priceFormat.format(it)}$suffix"
                }
            } catch (e: Exception) {
                PlatformSpecific.getInstance().getLogger().apply {
                    logUserActivity("monthPrice = $price")
                    logException(e)
                }
                // On failure, null suppresses the second button's discount line entirely.
                null
            }

            // Builds text such as "$119.88 $59.99": the full-year figure struck through in the
            // old-price color, then a space, then the yearly price.
            second.discountText = if (!yearPriceText.isNullOrEmpty()) {
                val format = SpannableStringBuilder()
                format.append(yearPriceText)
                format.setSpan(
                    StrikethroughSpan(),
                    0,
                    yearPriceText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                format.setSpan(
                    ForegroundColorSpan(
                        context.getThemeColor(R.attr.subscriptionOldPriceColor)
                    ),
                    0,
                    yearPriceText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                format.append(" ")
                format.append(yearPrice)
                // Starts one character past the computed text, to skip the separating space, and
                // runs to the end, so only the appended yearly price gets colorPrimary.
                format.setSpan(
                    ForegroundColorSpan(context.getThemeColor(R.attr.colorPrimary)),
                    yearPriceText.length + 1,
                    format.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                format
            } else {
                null
            }
        }
    }

    companion object {
        /**
         * Static entry points that route external click handling through the same paths as the tap
         * listeners. The first handler reaches the private method from within the class.
         */
        @JvmStatic fun handleFirstClick(view: VerticalPlansView) = view.onFirstPlanClicked()
        @JvmStatic fun handleSecondClick(view: VerticalPlansView) = view.onSecondPlanClicked()
    }
}
