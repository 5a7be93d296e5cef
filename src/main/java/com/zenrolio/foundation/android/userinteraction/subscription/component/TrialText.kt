/*
 * Sets this text view's text to a trial-and-billing notice for whichever offering is passed to its
 * listener, choosing the period wording from the subscription product's kind.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.foundation.applicationmanagement.market.subscriptionMonths

internal class TrialText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Held as a function value, so it can be handed over wherever a (ProductOffering) -> Unit
     * callback is expected. Each call replaces the whole text.
     */
    val onPlanSelectedListener = { selectedOffering: ProductOffering ->
        text = selectedOffering.run {
            if (product is Product.Subscription) {
                // Used as an expression with no else branch, so the compiler requires every
                // Subscription subtype to be covered. Trimonthly and Semiannual share one plural
                // resource, with subscriptionMonths as both the quantity and the format argument.
                val terms = when (product) {
                    is Product.Subscription.Weekly -> context.getString(R.string.subscription_trial_week)
                    is Product.Subscription.Monthly -> context.getString(R.string.subscription_trial_month)
                    is Product.Subscription.Trimonthly, is Product.Subscription.Semiannual -> resources.getQuantityString(
                        R.plurals.subscription_months,
                        product.subscriptionMonths,
                        product.subscriptionMonths
                    )
                    is Product.Subscription.Annual -> context.getString(R.string.subscription_trial_year)
                }
                // The notice receives trialPrice, then price, then the period wording, in that
                // order.
                context.getString(
                    R.string.subscription_trial_notice,
                    trialPrice,
                    price,
                    terms
                )
            } else {
                // Any non-subscription product gets a fixed pay-once message, and neither price is
                // used.
                context.getString(R.string.purchase_pay_once)
            }
        }
    }

}
