package inapp

import android.app.Activity
import purchases.InAppProduct
import purchases.TransactionInfo

/**
 * A store client for in-app purchases: set up with the app's products, it buys them and tells the
 * listener about purchases.
 */
interface InAppPurchaseClient {
    /** Whether the store supports in-app purchases on this device. */
    val isSupported: Boolean

    /** Whether the client is connected and set up. */
    val isReady: Boolean

    fun initialize(productList: List<InAppProduct>, listener: InAppPurchaseListener)

    fun release()

    fun purchase(activity: Activity, product: InAppProduct)

    /** The latest transaction of the product, or null when there is none. */
    fun getTransactionInfo(product: InAppProduct): TransactionInfo?
}
