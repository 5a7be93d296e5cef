/*
 * Shows the subscription screen: onViewCreated reads the stored SubscriptionConfig, picks the
 * layout for the NEW_B, NEW_C or other variants, inflates the feature rows and wires the purchase,
 * skip, toolbar and view-all clicks. Feature rows are filled by showPromotions from
 * config.promotionItems, keyed by selectedProduct, and onProductSelected changes that key and
 * refills them. Scrolling feeds two ColorSliderController instances, one with a status bar action
 * and one with a navigation bar action. Fragment result listeners for prices and product selection
 * are registered only after the views are set up.
 */
package app.subscription2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResultListener
import app.theme.getThemeColor
import app.purchase3.TouchAreaExpander
import app.colorpicker.ColorSliderController
import app.colorpicker.SubscriptionTextFormatter
import app.extensions.bindFragment
import app.fragment.FragmentBinder
import app.subscription3.SubscriptionType
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.FragmentSubscriptionNewBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering
import com.zenrolio.foundation.android.userinteraction.subscription.model.PromotionView
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.foundation.applicationmanagement.market.Product
import haptics.HapticsController
import ui.fragment.createStore

internal class SubscriptionNewFragment :
    BaseSubscriptionFragment(R.layout.fragment_subscription_new) {
    val binding by bindFragment(FragmentBinder(FragmentSubscriptionNewBinding::class.java)::bind)
    var config: SubscriptionConfig by createStore()

    @JvmField var offerings: List<ProductOffering> = emptyList()
    @JvmField var selectedIndex = 0

    @JvmField var isSkipVisible = true
    @JvmField var hasTrial = false
    /**
     * Key into config.promotionItems; null until onProductSelected sets it, and null is also used
     * as a lookup key.
     */
    @JvmField var selectedProduct: Product? = null

    @JvmField val layoutHelper = HapticsController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Vibration and sound flags from the config are applied before any listener that could use
        // the controller is attached.
        layoutHelper.applyConfig(config.isVibrationEnabled, config.isSoundEnabled)

        // Only the NEW_B variant shows the plan picker, so only it listens for plan selection;
        // every other variant relabels the purchase button instead.
        if (config.type == SubscriptionType.NEW_B) {
            binding.plans.onPlanSelectedListener = OfferingSelectedAction(this) as (ProductOffering) -> Unit
        } else {
            binding.purchaseButton.text = getString(R.string.localization_continue)
        }

        with(binding) {
            // Purchase and skip share ActionClickListener and differ only by the second argument,
            // 1 here and 0 for skip.
            purchaseButton.setOnClickListener(ActionClickListener(this@SubscriptionNewFragment, 1))
            animatePurchaseButton(purchaseButton)

            toolbar.setNavigationOnClickListener(SubscriptionClickListener(this@SubscriptionNewFragment, 0))

            val minTouchTargetSize = 16.dp
            skipButton.isVisible = config.showSkipButton
            // Runs after every global layout pass of the skip button's view tree, receiving the
            // same minTouchTargetSize value in all four size arguments.
            skipButton.viewTreeObserver.addOnGlobalLayoutListener(
                TouchAreaExpander(
                    skipButton,
                    skipButton,
                    minTouchTargetSize,
                    minTouchTargetSize,
                    minTouchTargetSize,
                    minTouchTargetSize
                )
            )
            skipButton.setOnClickListener(ActionClickListener(this@SubscriptionNewFragment, 0))

            image.setImageResource(config.subscriptionImage)
            // Only NEW_C overrides the image height with its own dimension; other variants keep
            // the layout's height.
            if (config.type == SubscriptionType.NEW_C) {
                image.updateLayoutParams {
                    height =
                        resources.getDimensionPixelSize(R.dimen.subscription_new_image_height_variant_c)
                }
            }

            titleText.text =
                SubscriptionTextFormatter.createHighlightedText(requireContext(), config)

            // A null subtitle hides the view, so stale text never shows.
            val subtitleString = config.subtitle
            subtitleText.isVisible = subtitleString != null
            if (subtitleString != null) {
                subtitleText.text = getString(subtitleString)
            }

            val inflater = LayoutInflater.from(requireContext())
            // Row count comes from the first entry of promotionItems, which must not be empty, or
            // first() throws; e.g. a first entry with 3 items inflates 3 rows, attached directly
            // to featuresList.
            val featuresCount = config.promotionItems.entries.first().value.size
            repeat(featuresCount) {
                inflater.inflate(
                    R.layout.item_subscription_new_feature,
                    binding.featuresList,
                    true
                )
            }

            // On first layout selectedProduct is usually null; a missing key gives an empty list,
            // so the rows stay blank until onProductSelected fills them.
            showPromotions(config.promotionItems[selectedProduct].orEmpty())

            // NEW_B shows the plan list and hides the trial text and view-all link; all other
            // variants do the opposite and wire the link's click.
            if (config.type == SubscriptionType.NEW_B) {
                plans.visibility = View.VISIBLE
                trialText.visibility = View.GONE
                viewAllPlans.visibility = View.GONE
            } else {
                plans.visibility = View.GONE
                trialText.visibility = View.VISIBLE
                viewAllPlans.visibility = View.VISIBLE
                viewAllPlans.setOnClickListener(SubscriptionClickListener(this@SubscriptionNewFragment, 1))
            }

            // Both colours come from the activity theme and are shared by the scroll callback and
            // the layout listener below.
            val backgroundColor = requireActivity().getThemeColor(R.attr.colorSurface)
            val contentColor =
                requireActivity().getThemeColor(R.attr.subscriptionToolbarTintColor)

            val statusBarController = ColorSliderController(
                this@SubscriptionNewFragment,
                StatusBarColorAction(this@SubscriptionNewFragment)
            )

            val navigationBarController = ColorSliderController(
                this@SubscriptionNewFragment,
                NavigationBarColorAction(this@SubscriptionNewFragment)
            )

            // Called on each scroll change with both controllers and both theme colours, so
            // scrolling can drive the status and navigation bar colours together.
            scrollContainer.scrollChanged = (
                ScrollShadowUpdater(
                    this@SubscriptionNewFragment,
                    statusBarController,
                    backgroundColor,
                    contentColor,
                    navigationBarController
                )
            ) as () -> Unit

            scrollContainer.viewTreeObserver.addOnGlobalLayoutListener(
                ScrollLayoutListener(
                    scrollContainer,
                    this@SubscriptionNewFragment,
                    contentColor
                )
            )
        }

        // Registered last, so any delivered result finds the views and rows already built.
        setFragmentResultListener("RC_PRICES_READY", PlansRestoreCallback(this))
        setFragmentResultListener(
            "RC_PRODUCT_SELECTED",
            SelectedProductRestoreCallback(this)
        )
    }

    /**
     * Writes item i into feature row i; rows past items.size keep earlier content, more items than
     * rows makes featuresList[i] throw, and a row missing image, title or subtitle ids fails at
     * the non-null assertion.
     */
    fun showPromotions(items: List<PromotionView>) = binding.run {
        items.forEachIndexed { i, item ->
            featuresList[i].run {
                findViewById<ImageView>(R.id.image)!!.setImageResource(item.iconResId)
                findViewById<TextView>(R.id.title)!!.setText(item.titleResId)
                findViewById<TextView>(R.id.subtitle)!!.setText(item.descriptionResId)
            }
        }
    }

    companion object {
        /**
         * Static entry point: stores the product first, so the lookup and later refreshes use the
         * same key, then refills the rows from that product's list.
         */
        @JvmStatic fun onProductSelected(fragment: SubscriptionNewFragment, product: Product?) {
            fragment.selectedProduct = product
            fragment.showPromotions(fragment.config.promotionItems[product].orEmpty())
        }
    }
}
