package playbilling

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.d_2
import com.zenrolio.foundation.applicationmanagement.market.Product
import purchases.InAppProduct

/** Price helpers on Play Billing's product details. */

/** The price in micros of the product: the one-time offer's, or the offer phase of the subscription's period. */
fun ProductDetails.priceMicros(product: InAppProduct): Long? =
    if (d == "inapp") a()?.b else subscriptionPhase(product)?.b

/** The ISO 4217 currency code of the product's price, picked like [priceMicros]. */
fun ProductDetails.priceCurrencyCode(product: InAppProduct): String? =
    if (d == "inapp") a()?.c else subscriptionPhase(product)?.c

private fun ProductDetails.subscriptionPhase(product: InAppProduct): d_2.b_2? {
    if (d != "subs" || product !is Product.Subscription) {
        return null
    }
    val period = when (product) {
        is Product.Subscription.Weekly -> "P1W"
        is Product.Subscription.Monthly -> "P1M"
        is Product.Subscription.Trimonthly -> "P3M"
        is Product.Subscription.Semiannual -> "P6M"
        is Product.Subscription.Annual -> "P1Y"
    }
    return h?.getOrNull(0)?.b?.a?.firstOrNull { it.d == period }
}
