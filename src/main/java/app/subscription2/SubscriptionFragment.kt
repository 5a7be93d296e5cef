/*
 * Shows the subscription screen configured from the stored SubscriptionConfig: feedback settings,
 * images, title, feature list and button wiring are applied in onViewCreated. Plan selection, plan
 * clicks and the purchase, skip and close buttons each go to separate listener objects that
 * receive this fragment. The header image height is sized from the window width and aspect ratio,
 * and the skip and close buttons get enlarged touch areas. Offerings arrive later as a fragment
 * result under "RC_PRICES_READY".
 */
package app.subscription2

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import app.extensions.bindFragment
import app.fragment.ViewBindingFactory
import app.windowsize.computeWindowSize
import haptics.HapticsController
import screen.ScreenAspectRatio
import ui.fragment.createStore
import ui.subscription.FeatureListAdapter
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.FragmentSubscriptionBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.foundation.applicationmanagement.market.Product

class SubscriptionFragment : Fragment(R.layout.fragment_subscription) {

    val binding by bindFragment(ViewBindingFactory(FragmentSubscriptionBinding::class.java)::bind)

    var config by createStore<SubscriptionConfig>()

    /**
     * Haptic and sound feedback, configured from [SubscriptionConfig].
     */
    @JvmField val pricingHelper = HapticsController()

    /**
     * Empty until something assigns it; nothing in onViewCreated does.
     */
    @JvmField var offerings: List<ProductOffering> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ── Apply haptics / sounds ───────────────
        pricingHelper.applyConfig(
            config.isVibrationEnabled,
            config.isSoundEnabled
        )

        // The purchase button is relabelled for the chosen plan; a plan tap gives feedback.
        binding.plans.onPlanSelectedListener = SubscriptionButtonTextUpdater(this) as (ProductOffering) -> Unit

        // Hands the plan selected in the plans view to the activity under "RC_PURCHASE".
        binding.purchaseButton.setOnClickListener(SubscriptionClickListener2(this, 1))

        binding.plans.onPlanClickedListener = DismissCallback(this) as () -> Unit

        binding.imageForeground.setImageResource(config.subscriptionImage)

        // -1 marks no background image, leaving the layout's own drawable in place.
        if (config.subscriptionBackgroundImage != -1)
            binding.imageBackground.setImageResource(config.subscriptionBackgroundImage)

        binding.titleText.setText(config.subscriptionTitle)

        // config.featureList is read as a string-array resource id.
        binding.features.adapter = FeatureListAdapter(resources.getStringArray(config.featureList).asList())

        // Header image height share depends on the window width and aspect ratio
        val windowSize = requireContext().computeWindowSize()

        // Windows narrower than 600 dp take the first branch; the when checks from the tallest
        // ratio down, so the first match decides, e.g. a ratio at or above RATIO_16_9 but below
        // RATIO_2_1 gets 0.25.
        if (windowSize.width.sizeInDp < 600) {
            val layoutParams = binding.image.layoutParams as ConstraintLayout.LayoutParams
            when {
                windowSize.aspectRatio >= ScreenAspectRatio.RATIO_2_1 -> layoutParams.matchConstraintPercentHeight = 0.3f
                windowSize.aspectRatio >= ScreenAspectRatio.RATIO_16_9 -> layoutParams.matchConstraintPercentHeight = 0.25f
                else -> layoutParams.matchConstraintPercentHeight = 0.2f
            }

            // Setting layoutParams again requests a new layout so the changed percent applies.
            binding.image.layoutParams = layoutParams
        } else {
            val layoutParams = binding.image.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintPercentHeight = 0.33f

            binding.image.layoutParams = layoutParams
        }

        // One margin is used on all four sides of both the skip and close buttons.
        val padding = 16.dp

        // Visibility follows config, but the touch-area listener below is added either way.
        binding.skipButton.isVisible = config.showSkipButton
        val skipButton = binding.skipButton
        // The button is both anchor and target, so the listener removes itself from the same
        // observer it is added to here.
        skipButton.viewTreeObserver.addOnGlobalLayoutListener(
            SkipTouchAreaListener(skipButton, skipButton, padding, padding, padding, padding)
        )
        // Same listener class as the purchase button, built with 0 instead of 1.
        binding.skipButton.setOnClickListener(SubscriptionClickListener2(this, 0))

        val closeButton = binding.closeButton
        closeButton.viewTreeObserver.addOnGlobalLayoutListener(
            CloseTouchAreaListener(closeButton, closeButton, padding, padding, padding, padding)
        )
        binding.closeButton.setOnClickListener(app.calculator4.DispatchClickListener(this, 17))

        setFragmentResultListener(
            "RC_PRICES_READY",
            OfferingsBundleHandler(this) as (String, Bundle) -> Unit
        )
    }

    companion object
}
