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

/**
 * Main paywall screen. Plan cards are filled only after the "RC_PRICES_READY" result arrives.
 */
class SubscriptionFragment : Fragment(R.layout.fragment_subscription) {

    private val binding by bindFragment(ViewBindingFactory(FragmentSubscriptionBinding::class.java)::bind)

    val config by createStore<SubscriptionConfig>()

    /**
     * Haptic and sound feedback, configured from [SubscriptionConfig].
     */
    @JvmField
    val pricingHelper = HapticsController()

    private var offerings = emptyList<ProductOffering>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ── Apply haptics / sounds ───────────────
        pricingHelper.applyConfig(
            config.isVibrationEnabled,
            config.isSoundEnabled
        )

        // offerings is empty until prices arrive. A selection for a product not in it throws.
        binding.plans.setOnPlanSelectedListener { product ->
            val offering = offerings.first { it.product == product }

            if (offering.trialDays > 0) {
                binding.purchaseButton.setText(
                    when {
                        // The button text depends on the trial plan's period: yearly gets the
                        // trial text, and monthly or shorter gets the weekly-trial text.
                        offering.period == SubscriptionPeriod.YEARLY ->
                            com.zenrolio.foundation.android.userinteraction.subscription.R.string.subscription_onboarding_trial_button_text

                        // Relies on SubscriptionPeriod ordering, so any period up to MONTHLY
                        // matches here.
                        offering.period <= SubscriptionPeriod.MONTHLY ->
                            com.zenrolio.foundation.android.userinteraction.subscription.R.string.subscription_onboarding_trial_button_text_weekly

                        else -> com.zenrolio.foundation.android.userinteraction.subscription.R.string.subscription_button_text
                    }
                )
            } else {
                binding.purchaseButton.setText(com.zenrolio.foundation.android.userinteraction.subscription.R.string.subscription_button_text)
            }
        }

        binding.purchaseButton.setOnClickListener { _ ->
            val selected =
                binding.plans.selectedPricingCardView?.tag as? Product ?: return@setOnClickListener
            buy(selected)
        }

        binding.plans.setOnPlanClickedListener { product ->
            buy(product)
        }

        binding.imageForeground.setImageResource(config.subscriptionImage)

        // -1 means no background image, and the layout default is kept.
        if (config.subscriptionBackgroundImage != -1)
            binding.imageBackground.setImageResource(config.subscriptionBackgroundImage)

        binding.titleText.setText(config.subscriptionTitle)

        binding.features.adapter = FeatureListAdapter(resources.getStringArray(config.featureList).asList())

        // Header image height share depends on the window width and aspect ratio
        val windowSize = requireContext().computeWindowSize()

        // Narrow windows under 600dp pick a value by aspect ratio. Checks run from the widest
        // ratio down, so 2:1 gets 0.3, 16:9 gets 0.25 and anything else 0.2. Wider windows get
        // 0.33.
        if (windowSize.sizeInDp.width < 600) {
            val layoutParams = binding.image.layoutParams as ConstraintLayout.LayoutParams
            when {
                windowSize.aspectRatio >= ScreenAspectRatio.RATIO_2_1 -> layoutParams.matchConstraintPercentHeight = 0.3f
                windowSize.aspectRatio >= ScreenAspectRatio.RATIO_16_9 -> layoutParams.matchConstraintPercentHeight = 0.25f
                else -> layoutParams.matchConstraintPercentHeight = 0.2f
            }

            // Assigning the params back makes the view apply the changed value.
            binding.image.layoutParams = layoutParams
        } else {
            val layoutParams = binding.image.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintPercentHeight = 0.33f

            binding.image.layoutParams = layoutParams
        }

        // Each side of the skip and close buttons gets 16dp of extra touch area.
        val padding = 16.dp

        binding.skipButton.isVisible = config.showSkipButton
        val skipButton = binding.skipButton
        // The hit rect is measured after the first layout pass, when the button has real bounds.
        skipButton.viewTreeObserver.addOnGlobalLayoutListener(
            SkipTouchAreaListener(skipButton, skipButton, padding, padding, padding, padding)
        )
        binding.skipButton.setOnClickListener { dismiss() }

        val closeButton = binding.closeButton
        closeButton.viewTreeObserver.addOnGlobalLayoutListener(
            CloseTouchAreaListener(closeButton, closeButton, padding, padding, padding, padding)
        )
        binding.closeButton.setOnClickListener { dismiss() }

        // Replaces the offerings used by the plan-selection listener and fills the plan cards.
        setFragmentResultListener("RC_PRICES_READY") { _, _ ->
            offerings = getLocalPrices().plans

            binding.plans.setPlanOfferings(offerings)
        }
    }

    companion object
}
