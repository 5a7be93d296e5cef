/*
 * Builds the scrollable content for a discount subscription offer: a header with the discount
 * percentage and a live countdown to the offer's expiration, followed by the list of features.
 * createView reads the scroll observer stored by setScrollObserver, so that call must come first.
 * createView also keeps the inset updater and the features container in fields. Later calls to
 * setTopInset and onFeaturesChanged act on the most recently created view, and they do nothing
 * until createView has run.
 */
package subscription.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeContentScrollableBinding
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeDiscountBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.Feature
import com.zenrolio.foundation.android.userinteraction.subscription.model.FeatureCounter
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig2
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType2
import androidx.core.view.ViewCompat
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ui.font.FontWeight
import ui.font.createDefaultTypeface
import ui.subscription2.FeaturesListener
import ui.subscription2.PlanSelectionListener
import ui.subscription2.SubscriptionView
import ui.subscription2.addFeatures
import ui.subscription2.bindFeatures

internal class DiscountSubscriptionView : SubscriptionViewProvider, SubscriptionView, FeaturesListener {
    private var scrollPositionListener: TopPaddingUpdater? = null
    private var scrollObserver: PlanSelectionListener? = null
    private var featuresContainer: LinearLayout? = null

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
        // The cast throws ClassCastException if the config carries any type other than Discount.
        val type = config.type as SubscriptionType2.Discount
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with attachToRoot false, so the root returned at the end is not
        // yet in the container; the caller is left to attach it.
        val binding = IncludeContentScrollableBinding.bind(
            inflater.inflate(R.layout.include_content_scrollable, container, false)
        )
        // setScrollObserver must run before createView. Otherwise null is passed as the scroll
        // observer.
        binding.contentScrollView.setScrollObserver(scrollObserver)
        type.backgroundResId?.let { binding.contentScrollView.setBackgroundImageResId(it) }
        // Each createView replaces the updater, so setTopInset only reaches the newest binding.
        scrollPositionListener = TopPaddingUpdater(binding)
        val content = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
            // Passing this as the parent gives the discount view the right layout params, while
            // false keeps it unattached until the explicit addView below.
            val discountView = LayoutInflater.from(context).inflate(R.layout.include_discount, this, false)
            addView(discountView)
            val discountBinding = IncludeDiscountBinding.bind(discountView)
            discountBinding.discountText.typeface = createDefaultTypeface(context, FontWeight.ExtraBold)
            discountBinding.discountText.text = context.getString(R.string.subscription_discount_title_text, type.percent)
            // The content LinearLayout has just been created and is not attached yet, so this
            // first call always takes the attach-listener branch rather than posting to a handler.
            updateExpirationText(this@apply, type, discountBinding)
            val dimension = FeatureCounter.countFeatures(type.features)
            // Kept so that onFeaturesChanged can rebind the same container later.
            featuresContainer = addFeatures(dimension, config.darkTheme)
        }
        binding.contentContainer.addView(content)
        return binding.root
    }

    override fun setScrollObserver(scrollObserver: PlanSelectionListener) {
        this.scrollObserver = scrollObserver
    }

    companion object {
        // Shows the remaining time and reschedules itself every minute while attached.
        fun updateExpirationText(
            view: ViewGroup,
            type: SubscriptionType2.Discount,
            binding: IncludeDiscountBinding
        ) {
            // Negative or zero when the expiration date has already passed.
            val millis = type.expirationDate.time - System.currentTimeMillis()
            // An expired offer shows zero hours and zero minutes instead of a negative countdown.
            binding.discountExpireText.text = if (millis <= 0) {
                view.context.getString(
                    R.string.subscription_discount_expires,
                    0,
                    0
                )
            } else {
                // Worked example: 93,780,000 ms gives 1 day, 26 % 24 = 2 hours and 183 % 60 = 3
                // minutes, so the day-based plural text is used.
                val timeSpan = millis.toDuration(DurationUnit.MILLISECONDS)
                val days = timeSpan.toLong(DurationUnit.DAYS)
                // For a duration that Duration treats as infinite, hours and minutes fall back to
                // zero instead of taking a remainder.
                val hours = if (timeSpan.isInfinite()) 0 else (timeSpan.toLong(DurationUnit.HOURS) % 24).toInt()
                val minutes = if (timeSpan.isInfinite()) 0 else (timeSpan.toLong(DurationUnit.MINUTES) % 60).toInt()
                val seconds = if (timeSpan.isInfinite()) 0L else timeSpan.toLong(DurationUnit.SECONDS) % 60
                val nanoseconds = timeSpan.toComponents { _, _, _, _, nanoseconds -> nanoseconds }
                // The plural form is chosen by the whole number of days; below one day, only hours
                // and minutes are shown.
                if (days > 0) {
                    view.resources.getQuantityString(
                        R.plurals.subscription_discount_expires_days,
                        days.toInt(),
                        days,
                        hours,
                        minutes
                    )
                } else {
                    view.context.getString(
                        R.string.subscription_discount_expires,
                        hours,
                        minutes
                    )
                }
            }

            // A view has a handler only while it is attached, so posting is attempted only in that
            // state.
            if (ViewCompat.isAttachedToWindow(view)) {
                // One minute, which is 60,000 ms.
                val interval = 1.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
                view.handler.postDelayed(
                    DiscountUpdateTask(
                        view,
                        type,
                        binding
                    ),
                    interval
                )
            } else {
                // A detached view defers the refresh to an attach-state listener instead of
                // posting.
                view.addOnAttachStateChangeListener(
                    DiscountAttachListener(view, view, type, binding)
                )
            }
        }
    }
}
