/*
 * Shows the win-back offer screen: a feature carousel, a highlighted title, plan choice and an
 * animated purchase button, all set up from the stored SubscriptionConfig in onViewCreated. Prices
 * arrive as a fragment result under "RC_PRICES_READY". bindProduct fills the trial-days and
 * discount texts from offerings and discountPercent; both texts are bold throughout, with only the
 * number coloured by the theme's colorPrimary.
 */
package app.subscription2

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import app.extensions.bindFragment
import app.colorpicker.createHighlightedText
import app.colorpicker.numberFormat
import app.fragment.ViewBindingFactory
import app.theme.resolveAttribute
import app.theme.resolveAttributeData
import app.typeface2.TypefaceSpan
import haptics.HapticsController
import ui.font.FontWeight
import ui.font.createTypeface
import ui.fragment.createStore
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.FragmentSubscriptionWinbackBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.foundation.android.userinteraction.subscription.view.FeaturesCarouselAdapter
import com.zenrolio.foundation.applicationmanagement.market.Product

class WinBackFragment : BaseSubscriptionFragment(R.layout.fragment_subscription_winback) {

    val binding by bindFragment(ViewBindingFactory(FragmentSubscriptionWinbackBinding::class.java)::bind)

    var config by createStore<SubscriptionConfig>()

    /**
     * Searched by bindProduct; it must contain the product passed there, or first throws
     * NoSuchElementException.
     */
    @JvmField var offerings = emptyList<ProductOffering>()
    @JvmField var allOfferings = emptyList<ProductOffering>()
    /**
     * Shown in the discount text; 0 until assigned.
     */
    @JvmField var discountPercent = 0
    /**
     * The last product passed to bindProduct, or null before the first call.
     */
    @JvmField var product: Product? = null

    @JvmField val pricingHelper = HapticsController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ── Apply haptics / sounds ───────────────
        pricingHelper.applyConfig(
            config.isVibrationEnabled,
            config.isSoundEnabled
        )

        // ── Features carousel ──
        with(binding.featuresCarousel) {
            // winBackConfig must be set in the config; the !! throws otherwise.
            adapter = FeaturesCarouselAdapter(this, false, config.winBackConfig!!.features)
        }

        binding.plans.onPlanSelectedListener =
            OfferingSelectionHandler(this) as (ProductOffering) -> Unit

        binding.purchaseButton.setOnClickListener(app.calculator4.ActionClickListener(this, 16))

        animatePurchaseButton(binding.purchaseButton)

        binding.toolbar.setNavigationOnClickListener(app.calculator4.DispatchClickListener(this, 18))

        // ── Highlighted title ──
        binding.titleText.text = createHighlightedText(requireContext(), config)

        setFragmentResultListener(
            "RC_PRICES_READY",
            // The result bundle carries all offerings, the discounted ones and the discount; the
            // second discounted plan is shown as selected.
            DiscountPlansRestoreCallback(this) as (String, Bundle) -> Unit
        )
    }

    fun bindProduct(product: Product) {
        this.product = product

        offerings.first { it.product == product }.let {
            // days free
            binding.daysText.text = buildSpannedString {
                // highlight is the trial day count run through numberFormat, the text searched for
                // inside the plural string.
                val highlight = numberFormat().format(it.trialDays)
                val text = resources.getQuantityString(
                    R.plurals.subscription_win_back_days_free,
                    it.trialDays,
                    it.trialDays
                )

                // The coloured part runs from the first occurrence to the end of the last; e.g. "7
                // days free" with highlight "7" gives start 0, end 1, so the parts are "", "7" and
                // " days free".
                val startIndex = text.indexOf(highlight)
                val endIndex = text.lastIndexOf(highlight) + highlight.length

                val fontTypedValue = TypedValue()
                // Resolves the theme's android:fontFamily; resourceId 0 means it is not a font
                // resource, so the default typeface is used.
                requireContext().resolveAttribute(android.R.attr.fontFamily, fontTypedValue, true)
                val fontResId = fontTypedValue.resourceId
                val fontTypeface = if (fontResId != 0) {
                    checkNotNull(ResourcesCompat.getFont(requireContext(), fontResId))
                } else {
                    Typeface.DEFAULT
                }
                // An ExtraBold variant of that base typeface is applied to the whole text.
                val boldFontTypeface = createTypeface(requireContext(), fontTypeface, FontWeight.ExtraBold)

                // Three appends: text before, the highlighted number in colorPrimary, and text
                // after; the outer span makes all of it bold.
                inSpans(TypefaceSpan(boldFontTypeface)) {
                    append(text.substring(0, startIndex))

                    inSpans(
                        ForegroundColorSpan(
                            requireContext().resolveAttributeData(
                                R.attr.colorPrimary,
                                TypedValue(),
                                true
                            )
                        )
                    ) {
                        append(text.substring(startIndex, endIndex))
                    }

                    append(text.substring(endIndex))
                }
            }

            // discount value
            binding.discountValueText.text = buildSpannedString {
                val formattedPercent = numberFormat().format(discountPercent)
                // The string resource formats discountPercent itself, so formattedPercent is only
                // used to locate it.
                val text = getString(R.string.subscription_discount_title_text, discountPercent)
                // The percent sign may follow or precede the number
                val highlight = if (text.contains("$formattedPercent%")) {
                    "$formattedPercent%"
                } else {
                    "%$formattedPercent"
                }

                // Example: discountPercent 30 with text "Save 30%" finds "30%" at 5, end 8; a text
                // written with "%30" matches the second form instead.
                val startIndex = text.indexOf(highlight)
                val endIndex = text.lastIndexOf(highlight) + highlight.length

                val fontTypedValue = TypedValue()
                // Same font lookup as the days text, repeated on each call.
                requireContext().resolveAttribute(android.R.attr.fontFamily, fontTypedValue, true)
                val fontResId = fontTypedValue.resourceId
                val fontTypeface = if (fontResId != 0) {
                    checkNotNull(ResourcesCompat.getFont(requireContext(), fontResId))
                } else {
                    Typeface.DEFAULT
                }
                val boldFontTypeface = createTypeface(requireContext(), fontTypeface, FontWeight.ExtraBold)

                inSpans(TypefaceSpan(boldFontTypeface)) {
                    append(text.substring(0, startIndex))

                    inSpans(
                        ForegroundColorSpan(
                            requireContext().resolveAttributeData(
                                R.attr.colorPrimary,
                                TypedValue(),
                                true
                            )
                        )
                    ) {
                        append(text.substring(startIndex, endIndex))
                    }

                    append(text.substring(endIndex))
                }
            }

            // Trial info is hidden when the offering has no trial days.
            binding.trialInfo.isVisible = it.trialDays > 0
        }
    }

    companion object {
        /**
         * Static entry point that forwards to the instance method for callers holding the
         * fragment.
         */
        @JvmStatic fun bindProduct(fragment: WinBackFragment, product: Product) = fragment.bindProduct(product)
    }

}
