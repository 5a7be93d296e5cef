/*
 * Connects the Play billing client, loads product details and current purchases for one-time
 * products and subscriptions, reconciles locally stored purchases with what the store reports, and
 * then notifies the listener. setupPurchases runs the steps in order: connection, product details,
 * purchases (acknowledging any not yet acknowledged), an optional extra purchase-history query,
 * and finally revocation of products no longer owned. A failed query returns early, so
 * onSetupFinished is skipped; loadProductDetails and loadPurchases report onQueryFailed
 * themselves. Subscription analytics use preference keys suffixed with the product id, which
 * trackSubscriptionCancel removes.
 */
package app.billing

import analytics.AnalyticsEvent
import analytics.EventParam
import app.platform2.PlatformSpecific
import billing.ProductDetailsCallback
import billing.ProductDetailsResult
import billing.PurchasesCallback
import billing.PurchasesResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.zenrolio.foundation.applicationmanagement.market.Product
import billing.Purchasable
import com.android.billingclient.api.d_2
import purchases.InAppProduct
import purchases.InAppPurchaseError as PurchaseError
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.DebugLog
import playbilling.PurchasesQueryParams

internal suspend fun GooglePlayInAppBilling.setupPurchases() {
  // The coroutine suspends until BillingSetupListener resumes it with the connection outcome. If
  // startConnection throws SecurityException, it resumes with false so setup stops below, and the
  // isActive check avoids resuming a continuation that is no longer active.
  connected = suspendCancellableCoroutine<Boolean> { continuation ->
    try {
      requireBillingClient().startConnection(BillingSetupListener(this, continuation))
    } catch (e: SecurityException) {
      if (continuation.isActive) {
        continuation.resume(false)
      }
      PlatformSpecific.getInstance().logger.logException(e)
    }
  }
  if (!connected) {
    return
  }

  // Details for one-time products are fetched before subscriptions. A null result means that query
  // failed and was already reported, so setup ends before productDetailsMap is touched.
  val purchaseDetails = loadProductDetails<Product.Purchase>() ?: return
  val subscriptionDetails = loadProductDetails<Product.Subscription>() ?: return

  val allProductsDetails = purchaseDetails.union(subscriptionDetails)

  // The map is rebuilt from scratch, and details whose id findProduct cannot match are dropped.
  productDetailsMap.clear()
  for (productDetail in allProductsDetails) {
    val product = findProduct(productDetail.productId)
    if (product != null) {
      productDetailsMap[product] = productDetail as d_2
    }
  }
  isProductDetailsLoaded = true

  // The callback runs once per product id in each purchase and receives null when findProduct has
  // no match, which the type check filters out. One-time purchases record their token per product.
  val inAppPurchases = loadPurchases<Product.Purchase> { purchase, product ->
    if (product is Product.Purchase) {
      purchaseHistoryMap[product] = purchase.purchaseToken
    }
  } ?: return

  // For subscriptions, the callback runs trial and renewal analytics instead of storing a token.
  val subscriptionPurchases = loadPurchases<Product.Subscription> { purchase, product ->
    if (product is Product.Subscription) {
      trackSubscriptionPurchase(product, purchase.purchaseTime)
    }
  } ?: return

  // When the extra query is disabled, an empty set is used; otherwise a null result from
  // queryPurchaseHistory aborts setup.
  val additionalProductIds: Collection<String> =
    (if (!isAdditionalProductQueryEnabled) emptySet() else queryPurchaseHistory()) ?: return

  val inAppRecords = inAppPurchases.map { mapPurchase(it) }
  val subscriptionRecords = subscriptionPurchases.map { mapPurchase(it) }
  // Lists subscription records before in-app records and includes purchases in every state.
  pendingProducts = subscriptionRecords + inAppRecords

  // A pending purchase (not paid yet) owns nothing.
  val inAppProductIds = inAppPurchases.filter { mapPurchase(it).state == com.zenrolio.foundation.applicationmanagement.market.PurchaseInfo.State.PURCHASED }.flatMap { it.products }
  val subscriptionProductIds = subscriptionPurchases.filter { mapPurchase(it).state == com.zenrolio.foundation.applicationmanagement.market.PurchaseInfo.State.PURCHASED }.flatMap { it.products }
  // The list may hold duplicates when the same id comes from more than one source; below it is
  // only used for contains and passed on as is.
  val ownedProductIds = additionalProductIds + (subscriptionProductIds + inAppProductIds)

  // Products stored as purchased but no longer owned were refunded or cancelled
  for (product in allProducts) {
    // For example, a monthly subscription stored as purchased whose sku appears in no source gets
    // a cancel event and cleared preferences, and is then consumed from storage.
    if (storage.isPurchased(product as Purchasable) && !ownedProductIds.contains(product.sku)) {
      DebugLog.log("refund") { "Product ${product.sku} is no longer owned" }
      if (product is Product.Subscription) {
        trackSubscriptionCancel(product)
      }
      storage.consume(product)
    }
  }

  inAppPurchaseClientListener.onSetupFinished(productDetailsMap.keys.toList(), ownedProductIds.toList())
}

/**
 * Maps the reified type to the Play Billing product type string; any other InAppProduct subtype
 * throws IllegalStateException.
 */
private inline fun <reified T : InAppProduct> productTypeOf(): String =
  when (T::class) {
    Product.Purchase::class -> "inapp"
    Product.Subscription::class -> "subs"
    else -> error("Unknown type!")
  }

private suspend inline fun <reified T : InAppProduct> GooglePlayInAppBilling.loadProductDetails(): List<ProductDetails>? {
  val type = productTypeOf<T>()
  val productList = allProducts.filterIsInstance<T>().map { product ->
    QueryProductDetailsParams.Product.newBuilder()
      .setProductId(product.sku)
      .setProductType(type)
      .build()
  }
  // Skips the store call when no product of this type exists, returning an empty list rather than
  // null so setup continues.
  if (productList.isEmpty()) {
    return emptyList()
  }
  val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
  val result = suspendCancellableCoroutine<ProductDetailsResult> { continuation ->
    requireBillingClient().queryProductDetailsAsync(params, ProductDetailsCallback(continuation))
  }
  val billingResult = result.billingResult
  // 0 is the OK response code
  if (billingResult.responseCode != 0) {
    inAppPurchaseClientListener.onQueryFailed(PurchaseError.FailedToQuery)
    GooglePlayInAppBilling.logMessage("Failed to query product details, resultCode: ${billingResult.responseCode}")
    return null
  }
  // A successful query with a null list counts as no details.
  return result.productDetailsList ?: emptyList()
}

private suspend inline fun <reified T : InAppProduct> GooglePlayInAppBilling.loadPurchases(
  onProduct: (Purchase, InAppProduct?) -> Unit
): List<Purchase>? {
  val type = productTypeOf<T>()
  val params = PurchasesQueryParams(PurchasesQueryParams.Builder().apply { productType = type })
  val result = suspendCancellableCoroutine<PurchasesResult> { continuation ->
    requireBillingClient().queryPurchasesAsync(params.productType, PurchasesCallback(continuation))
  }
  val billingResult = result.billingResult
  // 0 is the OK response code
  if (billingResult.responseCode != 0) {
    inAppPurchaseClientListener.onQueryFailed(PurchaseError.FailedToQuery)
    GooglePlayInAppBilling.logMessage("Failed to query purchases, resultCode: ${billingResult.responseCode}")
    return null
  }
  val purchases = result.purchases
  for (purchase in purchases) {
    // Unacknowledged purchases are acknowledged during setup, before the callback sees them.
    if (!purchase.isAcknowledged) {
      acknowledgePurchase(purchase)
    }
    for (productId in purchase.products) {
      onProduct(purchase, findProduct(productId))
    }
  }
  return purchases
}

private fun GooglePlayInAppBilling.trackSubscriptionPurchase(subscription: Product.Subscription, purchaseTime: Long) {
  val tracker = subscriptionMarket
  val productId = subscription.id
  val preferences = tracker.preferences
  // Tracking only applies once a "subscribed" key exists for this product id; without it nothing
  // is recorded.
  if (!preferences.contains("subscribed$productId")) {
    return
  }
  val now = System.currentTimeMillis()
  val trialComplete = preferences.getBoolean("trial_complete$productId", false)
  val eventLogger = tracker.eventLogger
  // Trial completion is reported once, the first time setup sees a purchase older than seven days,
  // and the stored flag prevents repeats.
  if (!trialComplete && now - purchaseTime > TimeUnit.DAYS.toMillis(7)) {
    eventLogger.trackEvent(AnalyticsEvent("TrialComplete", EventParam(productId, "product")))
    preferences.setBoolean("trial_complete$productId", true)
  }
  // Every period is a whole number of weeks, so a month counts as 28 days and a year as 336.
  val period = when (subscription) {
    is Product.Subscription.Weekly -> TimeUnit.DAYS.toMillis(7)
    is Product.Subscription.Monthly -> TimeUnit.DAYS.toMillis(28)
    is Product.Subscription.Trimonthly -> TimeUnit.DAYS.toMillis(84)
    is Product.Subscription.Semiannual -> TimeUnit.DAYS.toMillis(168)
    is Product.Subscription.Annual -> TimeUnit.DAYS.toMillis(336)
  }
  if (period > 0L) {
    // Number of full periods passed since the purchase
    val renewals = (now - purchaseTime) / period
    // Integer division counts full periods. For example, a monthly purchase 60 days old gives
    // 60/28 = 2; if the stored count is not 2, "SubscriptionRenew2" is tracked and 2 saved, so a
    // later setup at the same count sends nothing.
    if (renewals > 0L && renewals != preferences.getLong(0L, "renew_reported$productId")) {
      eventLogger.trackEvent(AnalyticsEvent("SubscriptionRenew$renewals", EventParam(productId, "product")))
      preferences.setLong(renewals, "renew_reported$productId")
    }
  }
}

private fun GooglePlayInAppBilling.trackSubscriptionCancel(subscription: Product.Subscription) {
  val price = getTransactionInfo(subscription)
  val currencyCode = price?.priceCurrencyCode
  val priceMicros = price?.price
  val tracker = subscriptionMarket
  val productId = subscription.id
  val preferences = tracker.preferences
  // The cancel reason compares the current price with the saved price in the same currency. For
  // example, saved 4990000 micros against current 5990000 gives "price_increased"; a missing
  // price, a different currency or a saved 0 gives "other".
  val type = if (currencyCode != null && priceMicros != null) {
    val savedCurrencyCode = preferences.getString("currency_code$productId")
    val savedPriceMicros = preferences.getLong(0L, "price_micros$productId")
    if (currencyCode == savedCurrencyCode && savedPriceMicros != 0L) {
      when {
        priceMicros > savedPriceMicros -> "price_increased"
        priceMicros < savedPriceMicros -> "price_decreased"
        else -> "other"
      }
    } else {
      "other"
    }
  } else {
    "other"
  }
  tracker.eventLogger.trackEvent(
    AnalyticsEvent("SubscriptionCancel", EventParam(productId, "product"), EventParam(type, "type"))
  )
  // Clearing every per-product key means tracking for this subscription restarts only after
  // "subscribed" is set again.
  preferences.remove("subscribed$productId")
  preferences.remove("trial_complete$productId")
  preferences.remove("renew_reported$productId")
  preferences.remove("currency_code$productId")
  preferences.remove("price_micros$productId")
}
