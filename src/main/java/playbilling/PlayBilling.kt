package playbilling

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.d_2
import com.zenrolio.foundation.applicationmanagement.market.Product
import kotlinx.coroutines.suspendCancellableCoroutine
import purchases.InAppProduct
import kotlin.coroutines.resume

/** Coroutine helpers on top of the Play Billing client. */

/** Connects the client; true once setup finished with response code 0 (OK), false otherwise. */
suspend fun e3.c_2.awaitConnection(): Boolean = suspendCancellableCoroutine { continuation ->
    startConnection(object : e3.d_2 {
        override fun a(result: BillingResult) {
            if (continuation.isActive) {
                continuation.resume(result.a == 0)
            }
        }

        override fun b() {
            if (continuation.isActive) {
                continuation.resume(false)
            }
        }
    })
}

/**
 * Loads the store details of the products, one query per product type ("inapp", "subs"). Products
 * whose query fails or that the store does not know are left out.
 */
suspend fun e3.c_2.queryProductDetails(products: List<InAppProduct>): Map<InAppProduct, d_2> {
    val result = LinkedHashMap<InAppProduct, d_2>()
    for ((type, typed) in products.groupBy { productTypeOf(it) }) {
        val productList = typed.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it.sku).setProductType(type).build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        val details = suspendCancellableCoroutine<List<ProductDetails>> { continuation ->
            queryProductDetailsAsync(params) { billingResult, list ->
                if (continuation.isActive) {
                    continuation.resume(if (billingResult.a == 0) list.orEmpty() else emptyList())
                }
            }
        }
        for (product in typed) {
            val match = details.filterIsInstance<d_2>().firstOrNull { it.c == product.sku }
            if (match != null) {
                result[product] = match
            }
        }
    }
    return result
}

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

private fun productTypeOf(product: InAppProduct): String = if (product is Product.Subscription) "subs" else "inapp"
