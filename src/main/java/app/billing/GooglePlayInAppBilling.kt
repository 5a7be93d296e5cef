/*
 * Wraps a Play Billing client behind the InAppPurchaseClient interface. initialize creates the
 * client once, registers a network callback, and adds a process-resume observer that calls
 * connect, whose coroutine runs setupPurchases. Purchase results arrive in onPurchase, which maps
 * each Purchase with mapPurchase, reports it to the listener and then acknowledges it. purchase
 * and getTransactionInfo both read productDetailsMap, so they return nothing useful until it has
 * been filled. purchase also needs isReady, which combines the client's own check with the
 * connected flag. Past in-app product ids are cached in application settings, and once that key
 * exists the store is never queried again.
 */
package app.billing

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.text.TextUtils
import android.util.Log
import androidplatform.AndroidPlatform
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import app.lifecycle2.addObserver
import app.platform2.PlatformSpecific
import com.android.billingclient.api.Purchase
import com.zenrolio.foundation.android.BaseApplication
import com.zenrolio.foundation.android.ExternalActivityTracker
import com.zenrolio.foundation.android.debug.DebugMenu
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.foundation.applicationmanagement.market.SubscriptionLogger
import com.google.android.gms.internal.play_billing.zzm
import com.google.android.gms.internal.play_billing.zzu
import e3.g0_2
import e3.x_2
import inapp.InAppPurchaseClient
import inapp.InAppPurchaseClientListener
import inapp.InAppPurchaseListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import playbilling.PurchaseHistoryListener
import billing.PurchaseHistoryResult
import playbilling.priceCurrencyCode
import playbilling.priceMicros
import purchases.InAppProduct
import purchases.InAppPurchaseError
import billing.StateStore
import com.zenrolio.foundation.applicationmanagement.market.PurchaseInfo
import purchases.TransactionInfo
import settings.PrefixedSettings
import settings.SettingsStore

// Product ids of past in-app purchases, cached as a JSON array
private fun SettingsStore.getInAppPurchaseHistory(): Set<String> =
    org.json.JSONArray(getString("IN_APP_PURCHASE_HISTORY_RECORDS", "[]")).let { array -> (0 until array.length()).map(array::getString).toSet() }

/**
 * Replaces the whole cached set with the given ids. From then on the key exists, so
 * queryPurchaseHistory returns this cache instead of asking the billing client.
 */
private fun SettingsStore.setInAppPurchaseHistory(productIds: Set<String>) =
    putString("IN_APP_PURCHASE_HISTORY_RECORDS", org.json.JSONArray(productIds).toString())

/**
 * storage is used here only by the debug-menu items, which consume a product through it.
 */
class GooglePlayInAppBilling(internal val storage: StateStore, internal val isAdditionalProductQueryEnabled: Boolean = false) :
    InAppPurchaseClient {
    // Created once by initialize, and its presence also makes later initialize calls return early.
    // requireBillingClient throws while it is null.
    private var billingClient: com.android.billingclient.api.a_2? = null
    // Must be true, together with client.c(), for isReady and therefore purchase to proceed.
    internal var connected = false
    // Holds the running setup coroutine so that connect starts at most one at a time. It is
    // cleared when the job completes, whether normally, by failure or by cancellation.
    @JvmField var connectionJob: Job? = null
    // Set by initialize; callbacks that report through it throw if they run before that.
    lateinit var inAppPurchaseClientListener: InAppPurchaseClientListener

    // All products passed to initialize
    internal val allProducts = ArrayList<InAppProduct>()

    // Product => product details loaded from Google Play
    @JvmField val productDetailsMap = LinkedHashMap<InAppProduct, com.android.billingclient.api.d_2>()
    // Product => token of its purchase
    internal val purchaseHistoryMap = LinkedHashMap<InAppProduct, String>()

    // Set once productDetailsMap is rebuilt by setup
    internal var isProductDetailsLoaded = false

    // Product ids whose purchases are not acknowledged again
    private val acknowledgedTokens = ArrayList<String>()

    // Keeps its state in application settings under keys prefixed with subscriptionLogger, and
    // logs through the platform logger.
    internal val subscriptionMarket = SubscriptionLogger(
        PrefixedSettings(BaseApplication.getApplicationSettings(), "subscriptionLogger"),
        PlatformSpecific.getInstance().logger
    )

    // Overwritten by each successful onPurchase, so only the most recent batch of mapped purchases
    // is kept.
    internal var pendingProducts: List<PurchaseInfo>? = null

    // Returns the product ids ever bought as in-app items: from the settings cache when present,
    // otherwise from the billing client. On a query error it notifies the listener and returns
    // null without caching, so the next call queries again.
    internal suspend fun queryPurchaseHistory(): Set<String>? {
        val settings = BaseApplication.getApplicationSettings()
        if (settings.contains("IN_APP_PURCHASE_HISTORY_RECORDS")) {
            return settings.getInAppPurchaseHistory()
        }
        // Throws if initialize has not created the client yet.
        val billingClient = requireBillingClient()
        // Turns the callback-style query into a suspend call; the listener resumes the
        // continuation with the result.
        val result = suspendCancellableCoroutine<PurchaseHistoryResult> { continuation ->
            val listener = PurchaseHistoryListener(continuation)
            val client = billingClient as com.android.billingclient.api.a_2
            // When client.c() is false, the listener is completed at once with a fixed result, so
            // the coroutine does not wait forever.
            if (!client.c()) {
                val billingResult = com.android.billingclient.api.f_2.j
                client.f.a(billingResult)
                listener.a(billingResult, null)
            } else if (client.l(g0_2(client, "inapp", listener), 30000L, x_2(client, listener), client.h()) == null) {
                val billingResult = client.j()
                client.f.a(billingResult)
                listener.a(billingResult, null)
            }
        }
        val billingResult = result.billingResult
        // Only a result code of 0 counts as success.
        return if (billingResult.a == 0) {
            // A record with a productIds array contributes every entry, one with only productId
            // contributes that id, and one with neither contributes nothing. For example, records
            // [a, b] and [b] give {a, b}.
            val productIds = result.purchaseHistoryRecords?.flatMap { record ->
                val ids = ArrayList<String>()
                val json = record.c
                if (json.has("productIds")) {
                    val array = json.optJSONArray("productIds")
                    if (array != null) {
                        for (index in 0 until array.length()) {
                            ids.add(array.optString(index))
                        }
                    }
                } else if (json.has("productId")) {
                    ids.add(json.optString("productId"))
                }
                ids
            }
            // A null record list becomes an empty set, which is still cached, so later calls
            // return the empty set without querying.
            val purchasedProductIds = (productIds ?: emptyList()).toSet()
            settings.setInAppPurchaseHistory(purchasedProductIds)
            purchasedProductIds
        } else {
            inAppPurchaseClientListener.onPurchaseFailed(InAppPurchaseError.FailedToQuery)
            logMessage("Failed to query In-app purchase history async, resultCode: ${billingResult.a}")
            null
        }
    }

    // Launches setupPurchases on the main dispatcher unless a job is already running. It is
    // reached on every process resume and through launchConnectionJob.
    private fun connect() {
        if (connectionJob == null) {
            val job = MainScope().launch {
                setupPurchases()
            }
            connectionJob = job
            // The field is assigned before the handler is attached. If the job had already
            // finished, the handler runs immediately and clears the field, rather than leaving a
            // finished job in place that would block every later connect.
            job.invokeOnCompletion { connectionJob = null }
        }
    }

    // Builds a PurchaseInfo from the purchase's JSON. Product ids missing from allProducts are
    // dropped, so the product list can be empty.
    internal fun mapPurchase(purchase: Purchase): PurchaseInfo {
        val purchasedProducts = purchase.a().mapNotNull(::findProduct)
        val infoJson = purchase.c
        val purchaseTime = infoJson.optLong("purchaseTime")
        // A missing or empty orderId ends up as an empty string.
        val orderId = infoJson.optString("orderId").ifEmpty { null } ?: ""
        val autoRenew = infoJson.optBoolean("autoRenewing")
        val purchaseToken = purchase.b()
        // quantity defaults to 1, and a missing purchaseState maps to PURCHASED.
        val quantity = infoJson.optInt("quantity", 1)
        // A raw state of 4 means pending (2), anything else purchased (1)
        val purchaseState = if (infoJson.optInt("purchaseState", 1) != 4) 1 else 2
        // purchaseState is only ever 1 or 2 here, so only PURCHASED or PENDING results.
        val state = when (purchaseState) {
            0 -> PurchaseInfo.State.UNSPECIFIED_STATE
            1 -> PurchaseInfo.State.PURCHASED
            2 -> PurchaseInfo.State.PENDING
            else -> error("Unknown purchase state: ${if (infoJson.optInt("purchaseState", 1) == 4) 2 else 1}")
        }
        return PurchaseInfo(
            purchasedProducts,
            purchaseTime,
            orderId,
            autoRenew,
            purchaseToken,
            quantity,
            state,
        )
    }

    // Only the first call has any effect. The listener and products are stored before the client
    // is created, so any purchase update that arrives can already be mapped and reported.
    override fun initialize(productList: List<InAppProduct>, listener: InAppPurchaseListener) {
        if (this.billingClient != null) {
            return
        }
        this.inAppPurchaseClientListener = listener
        this.allProducts.addAll(productList)

        val context = BaseApplication.getInstance()
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        // Every purchase update from the client is routed to onPurchase.
        billingClient = com.android.billingclient.api.a_2(context) { result, purchases ->
            onPurchase(result, purchases)
        }

        (ContextCompat.getSystemService(BaseApplication.getInstance()!!, ConnectivityManager::class.java)
            ?: throw IllegalStateException(
                "The service ${ConnectivityManager::class.java.simpleName} could not be retrieved."
            )).run {
            try {
                // The request uses builder defaults, and the callback receives this instance so it
                // can act on the billing state.
                registerNetworkCallback(
                    NetworkRequest.Builder().build(),
                    NetworkAvailableCallback(this@GooglePlayInAppBilling)
                )
            } catch (ex: SecurityException) {
                // Registering the network callback may be rejected with a SecurityException
                PlatformSpecific.getInstance().logger.logError("RD-1423", ex)
            }
        }

        // Each process resume calls connect, which retries setup whenever no job is running.
        ProcessLifecycleOwner.get().lifecycle
            .addObserver(
                onResume = { connect() }
            )

        // When debug-menu access is allowed, each Product.Purchase among the products gets an item
        // that consumes it through storage.
        if (DebugMenu.accessAllowed) {
            for (purchase in this.allProducts.filterIsInstance<Product.Purchase>()) {
                DebugMenu.addItem(
                    DebugMenu.MenuCategory("Google in-app Purchase"),
                    "Consume purchase",
                    "Click to consume ${purchase.sku}"
                ) { _, _ ->
                    storage.consume(purchase)
                }
            }
        }
    }

    override fun release() {
    }

    // Starts the purchase flow for one product, and the outcome arrives later in onPurchase. A
    // not-ready client or a product without loaded details is reported immediately as
    // FailedToPurchase. Before initialize, isReady throws instead.
    override fun purchase(activity: Activity, product: InAppProduct) {
        val ready = isReady
        val error = InAppPurchaseError.FailedToPurchase
        if (!ready) {
            inAppPurchaseClientListener.onPurchaseFailed(error)
            return
        }

        val details = productDetailsMap[product]
        if (details == null) {
            PlatformSpecific.getInstance().logger
                .logException(RuntimeException("Trying to purchase unknown sku: ${product.sku}"))
            inAppPurchaseClientListener.onPurchaseFailed(error)
            return
        }

        // The builder takes the details, plus the d value of details.a() when that is non-null.
        val productDetailsParamsBuilder = com.android.billingclient.api.b_2.a_2.a_3()
        productDetailsParamsBuilder.a = details
        if (details.a() != null) {
            productDetailsParamsBuilder.b = details.a()!!.d
        }
        // For subscriptions that value is replaced by an offer's token from details.h. For
        // example, with no free-trial match, offer A with phases [4990000] and offer B with phases
        // [2990000, 3990000] have lowest prices 4990000 and 2990000, so B is chosen.
        if (details.d == "subs") {
            val offers = details.h!!
            // Prefer an offer with a free trial, otherwise the one with the lowest price
            val freeTrialOffer = offers.find { offer ->
                offer.b.a.any { it.e == 2 && it.b == 0L }
            }
            productDetailsParamsBuilder.b = if (freeTrialOffer != null) {
                freeTrialOffer.a
            } else {
                offers.minBy { lowestPrice(it.b.a) }.a
            }
        }
        // The messages show that both the details and the offer token must be set before the
        // params are built.
        zzm.zzc(productDetailsParamsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.")
        zzm.zzc(productDetailsParamsBuilder.b, "offerToken is required for constructing ProductDetailsParams.")

        // Only one entry is ever built, so the same-type and same-package checks below compare it
        // only with itself and always pass.
        val productDetailsParamsList =
            ArrayList(listOf(com.android.billingclient.api.b_2.a_2(productDetailsParamsBuilder)))
        val hasProductDetails = !productDetailsParamsList.isEmpty()
        if (!hasProductDetails) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        val firstParams = productDetailsParamsList[0]
        for (index in 0 until productDetailsParamsList.size) {
            val productDetailsParams = productDetailsParamsList[index]
                ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
            if (index != 0) {
                val productDetails = productDetailsParams.a
                if (productDetails.d != firstParams.a.d && productDetails.d != "play_pass_subs") {
                    throw IllegalArgumentException("All products should have same ProductType.")
                }
            }
        }
        val packageName = firstParams.a.b.optString("packageName")
        for (productDetailsParams in productDetailsParamsList) {
            if (firstParams.a.d != "play_pass_subs" && productDetailsParams.a.d != "play_pass_subs"
                && packageName != productDetailsParams.a.b.optString("packageName")
            ) {
                throw IllegalArgumentException("All products must have the same package name.")
            }
        }

        val params = com.android.billingclient.api.b_2()
        // params.a is true only when the first details carry a non-empty packageName.
        params.a = hasProductDetails && !productDetailsParamsList[0].a.b.optString("packageName").isEmpty()
        params.b = null
        params.c = null
        // Both inputs are null, so hasOldPurchase and hasExternalTransactionId are false and the
        // exception below is not thrown.
        val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
        val hasExternalTransactionId = !TextUtils.isEmpty(null)
        if (hasOldPurchase && hasExternalTransactionId) {
            throw IllegalArgumentException(
                "Please provide Old SKU purchase information(token/id) or original external transaction id, not both."
            )
        }
        // No subscription replacement is requested: every update field is null or 0.
        val subscriptionUpdateParams = com.android.billingclient.api.b_2.b_3()
        subscriptionUpdateParams.a = null
        subscriptionUpdateParams.c = 0
        subscriptionUpdateParams.d = 0
        subscriptionUpdateParams.b = null
        params.d = subscriptionUpdateParams
        params.f = ArrayList()
        params.g = false
        params.e = zzu.zzj(productDetailsParamsList)

        // The tracker is told before the billing screen launches, so that activity is already
        // allowed when it opens.
        ExternalActivityTracker.getInstance().allowExternalActivity()
        requireBillingClient().d(activity, params)
    }

    // Returns null when details are not loaded or the price text, micros or currency is missing.
    // Any product type other than inapp, or a subs product that is not a Product.Subscription,
    // throws.
    override fun getTransactionInfo(product: InAppProduct): TransactionInfo? {
        val details = productDetailsMap[product] ?: return null
        val productType = details.d
        val offers = details.h

        val formattedPrice = when {
            productType == "inapp" -> details.a()?.a
            // Only the first offer is read. Its first phase whose period string matches the
            // product's period, such as P1M for Monthly, supplies the price text.
            productType == "subs" && product is Product.Subscription -> offers
                ?.getOrNull(0)
                ?.b
                ?.a
                ?.firstOrNull {
                    it.d == when (product) {
                        is Product.Subscription.Weekly -> "P1W"
                        is Product.Subscription.Monthly -> "P1M"
                        is Product.Subscription.Trimonthly -> "P3M"
                        is Product.Subscription.Semiannual -> "P6M"
                        is Product.Subscription.Annual -> "P1Y"
                    }
                }
                ?.a
            else -> error("Unknown product type")
        } ?: return null

        // If the micros or the currency cannot be derived from the details, no TransactionInfo is
        // returned.
        val price = details.priceMicros(product) ?: return null
        val priceCurrencyCode = details.priceCurrencyCode(product) ?: return null

        // Length of the free trial phase (finite recurring, zero price) in days
        val freeTrialDays = when {
            productType == "inapp" -> 0
            // Only the first offer's first matching phase is used. For example, P2W gives 2 * 7 =
            // 14 days and P1M gives 30. A period that fails to parse, or no matching phase, gives
            // 0.
            productType == "subs" && product is Product.Subscription -> offers
                ?.firstOrNull()
                ?.b
                ?.a
                ?.firstOrNull { it.e == 2 && it.b == 0L }
                ?.d
                ?.let { billingPeriod ->
                    val match = Regex("P(\\d+?)([DWMY])", RegexOption.IGNORE_CASE).find(billingPeriod)
                    if (match == null || match.groupValues.size < 3) {
                        return@let null
                    }
                    val duration = match.groupValues[1].toIntOrNull() ?: return@let null
                    val multiplier = when (match.groupValues[2].lowercase()) {
                        "d" -> 1
                        "w" -> 7
                        "m" -> 30
                        "y" -> 365
                        else -> return@let null
                    }
                    duration * multiplier
                } ?: 0
            else -> error("Unknown product type")
        }

        return TransactionInfo(
            sku = product.sku,
            formattedPrice = formattedPrice,
            price = price,
            priceCurrencyCode = priceCurrencyCode,
            freeTrialDays = freeTrialDays
        )
    }

    override val isSupported: Boolean = true

    // Throws before initialize, because requireBillingClient does.
    override val isReady: Boolean
        get() = requireBillingClient().c() && connected

    // Called by the billing client for every purchase update.
    private fun onPurchase(result: com.android.billingclient.api.c_2, purchases: List<Purchase>?) {
        logDebug("onPurchase(${result.a}, $purchases)")

        // Response codes: 0 = OK, 1 = canceled by the user
        when (result.a) {
            // A success with a null list does nothing. Listeners hear about every purchase before
            // any acknowledgement is sent, and pending purchases are acknowledged too.
            0 -> {
                if (purchases != null) {
                    val purchaseInfos = purchases.map(::mapPurchase)
                    pendingProducts = purchaseInfos
                    purchaseInfos.forEach { inAppPurchaseClientListener.onPurchased(it) }
                    purchases.forEach(::acknowledgePurchase)
                }
            }
            1 -> {
                inAppPurchaseClientListener.onPurchaseCanceled()
            }
            else -> {
                inAppPurchaseClientListener.onPurchaseFailed(InAppPurchaseError.FailedToPurchase)
            }
        }
    }

    // Because acknowledgeInDebugMode is true, the debug-mode skip branch is never taken. The
    // purchase is skipped if any of its product ids was recorded earlier in this instance. The
    // record lives only in memory, so it starts empty after a restart.
    fun acknowledgePurchase(purchase: Purchase) {
        if (!acknowledgeInDebugMode && (PlatformSpecific.getInstance() as AndroidPlatform).isInDebugMode) {
            logDebug("Skipping acknowledgement for ${purchase.a()}")
        } else {
            for (productId in purchase.a()) {
                if (this.acknowledgedTokens.contains(productId)) {
                    return
                }
            }
            // A null token throws instead of sending a request.
            val purchaseToken = purchase.b() ?: throw IllegalArgumentException("Purchase token must be set")

            val params = e3.a_2()
            params.a = purchaseToken
            requireBillingClient().a(params) { billingResult ->
                logDebug("onAcknowledgePurchaseResponse(${billingResult.a})")
                // Only a result code of 0 records the ids, so a failed acknowledgement is sent
                // again the next time the purchase arrives.
                if (billingResult.a == 0) {
                    acknowledgedTokens.addAll(purchase.a())
                }
            }
        }
    }

    // Throws IllegalStateException until initialize has created the client.
    internal fun requireBillingClient(): e3.c_2 {
        return checkNotNull(billingClient)
    }

    // Linear search by sku; if skus repeat, the first match wins.
    internal fun findProduct(sku: String): InAppProduct? {
        return allProducts.find { it.sku == sku }
    }

    companion object {
        /**
         * Being true, this makes acknowledgePurchase always send requests, even in debug mode.
         */
        private val acknowledgeInDebugMode = true

        /**
         * Static entry point to the private connect, with the same single-job guard.
         */
        @JvmStatic
        fun launchConnectionJob(billing: GooglePlayInAppBilling) = billing.connect()

        @JvmStatic
        suspend fun queryPurchaseHistory(billing: GooglePlayInAppBilling): Set<String>? = billing.queryPurchaseHistory()

        // Lowest non-zero price of the given pricing phases
        private fun lowestPrice(pricingPhases: List<com.android.billingclient.api.d_2.b_2>): Long {
            return pricingPhases.filter { it.b != 0L }.minBy { it.b }.b
        }

        /**
         * Logs whether or not debug mode is on.
         */
        @JvmStatic
        fun logMessage(message: String) {
            PlatformSpecific.getInstance().logger.logUserActivity(message)
        }

        /**
         * Only in debug mode does the message go to both the platform logger and logcat under the
         * GooglePlayInApp tag.
         */
        @JvmStatic
        fun logDebug(message: String) {
            if ((PlatformSpecific.getInstance() as AndroidPlatform).isInDebugMode) {
                PlatformSpecific.getInstance().logger.logUserActivity(message)
                Log.i("GooglePlayInApp", message)
            }
        }
    }

}
