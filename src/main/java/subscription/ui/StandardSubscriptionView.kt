/*
 * Builds the scrollable content for a standard subscription offer: an app image sized from the
 * config, a pro title built from the app name, an optional subtitle and the list of features. The
 * two observable properties work as a handshake, with -1 meaning that the title position is not
 * yet known. Whichever of the two, the position or the listener, is set second triggers delivery,
 * so the order in which they arrive does not matter. As in the discount variant, setScrollObserver
 * must come before createView. setTopInset and onFeaturesChanged stay no-ops until createView has
 * stored the updater and the container.
 */
package subscription.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import a0.Strings
import app.property.ObservableProperty
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeAppImageBinding
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeContentScrollableBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.Dimension
import com.zenrolio.foundation.android.userinteraction.subscription.model.Feature
import com.zenrolio.foundation.android.userinteraction.subscription.model.FeatureCounter
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig2
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType2
import ui.font.FontWeight
import ui.font.createDefaultTypeface
import ui.subscription2.FeaturesListener
import ui.subscription2.PlanSelectionListener
import ui.subscription2.SubscriptionView
import ui.subscription2.addFeatures
import ui.subscription2.bindFeatures
import ui.subscription2.buildProLabel
import kotlin.reflect.KProperty

internal class StandardSubscriptionView : SubscriptionViewProvider, SubscriptionView,
    FeaturesListener {
    // Once a valid position is known, it is handed to the pending listener.
    var titleScrollPosition: Int by object : ObservableProperty<Int>(-1) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            if (newValue != -1) {
                // If no listener is set yet, the value is only stored; the listener's own
                // afterChange delivers it when that listener arrives.
                onTitleScrollPositionReady?.invoke(newValue)
            }
        }
    }

    // A listener set after the position is known is called right away.
    var onTitleScrollPositionReady: ((Int) -> Unit)? by object : ObservableProperty<((Int) -> Unit)?>(null) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: ((Int) -> Unit)?,
            newValue: ((Int) -> Unit)?
        ) {
            // Example: if the position is set to 120 while no listener exists, nothing fires;
            // assigning a listener later invokes it at once with 120.
            if (titleScrollPosition != -1 && newValue != null) {
                newValue.invoke(titleScrollPosition)
            }
        }
    }
    private var scrollObserver: PlanSelectionListener? = null
    private var featuresContainer: LinearLayout? = null
    private var scrollPositionListener: ScrollContentInsetUpdater? = null

    override fun setTopInset(topInset: Int) {
        scrollPositionListener?.invoke(topInset)
    }

    override fun onFeaturesChanged(features: List<Feature>) {
        featuresContainer?.apply {
            bindFeatures(features)
        }
    }

    override fun createView(
        context: Context,
        container: FrameLayout,
        config: SubscriptionConfig2
    ): View {
        // This throws ClassCastException for any config type other than Standard.
        val type = config.type as SubscriptionType2.Standard
        val inflater = LayoutInflater.from(context)

        val binding = IncludeContentScrollableBinding.bind(
            inflater.inflate(R.layout.include_content_scrollable, container, false)
        )
        // setScrollObserver must run before createView. Otherwise null is passed as the scroll
        // observer.
        binding.contentScrollView.setScrollObserver(scrollObserver)
        type.backgroundResId?.let { binding.contentScrollView.setBackgroundImageResId(it) }
        // Replaced on each createView, so insets reach only the newest binding.
        scrollPositionListener = ScrollContentInsetUpdater(binding)
        val content = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
            // Inflated against this LinearLayout for its layout params, but attached only by the
            // addView below.
            val appImageView = LayoutInflater.from(context).inflate(R.layout.include_app_image, this, false)
            addView(appImageView)
            val appImageBinding = IncludeAppImageBinding.bind(appImageView)
            val title = buildProLabel(context, config.appName)
            appImageBinding.apply {
                image.setImageResource(type.appImage.resId)
                val imageLayoutParams = image.layoutParams as ViewGroup.LayoutParams
                // A Fixed height is converted through Strings.applyDimension, while WrapContent
                // maps to the platform WRAP_CONTENT constant; width below follows the same rule.
                imageLayoutParams.height = when (val dimension = type.appImage.height) {
                    is Dimension.Fixed -> Strings.applyDimension(1, dimension.value)
                    is Dimension.WrapContent -> ViewGroup.LayoutParams.WRAP_CONTENT
                }
                imageLayoutParams.width = when (val dimension = type.appImage.width) {
                    is Dimension.Fixed -> Strings.applyDimension(1, dimension.value)
                    is Dimension.WrapContent -> ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // The params object is assigned back so the view picks up the new size.
                image.layoutParams = imageLayoutParams
                this.title.text = title
                // This listener is registered on the title's view tree together with this view and
                // the image binding, and it runs on global layout passes.
                this.title.viewTreeObserver.addOnGlobalLayoutListener(
                    ContentHeightListener(
                        this.title,
                        this@StandardSubscriptionView,
                        appImageBinding
                    )
                )
                // GONE frees the subtitle's space entirely when the config has no subtitle.
                this.subtitle.visibility = if (type.subtitle == null) View.GONE else View.VISIBLE
                type.subtitle?.let { this.subtitle.setText(it) }
                this.subtitle.typeface = createDefaultTypeface(context, FontWeight.SemiBold)
            }
            val featuresDimension = FeatureCounter.countFeatures(type.features)

            // Stored for onFeaturesChanged, which rebinds features into this same container.
            featuresContainer = addFeatures(featuresDimension, config.darkTheme)
        }
        binding.contentContainer.addView(content)

        return binding.root
    }

    override fun setScrollObserver(scrollObserver: PlanSelectionListener) {
        this.scrollObserver = scrollObserver
    }
}
