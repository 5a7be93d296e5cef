package extensions

import analytics.EventParam
import analytics.RedistributionEvent
import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotion

/**
 * The event of a purchase started on the paywall v2: product, placement, time spent on the paywall, its analytics
 * type and the badge the chosen plan was shown with.
 */
fun createCheckoutEvent(productId: String, placement: String, timeRange: String, type: String, promotion: Promotion?): RedistributionEvent {
    val badge = when (promotion) {
        is Promotion.Discount -> "discount"
        is Promotion.Popular -> "popular"
        is Promotion.BestOffer -> "best_offer"
        else -> "none"
    }
    return RedistributionEvent(
        "SubscriptionInitiate",
        EventParam(productId, "product"),
        EventParam(placement, "placement"),
        EventParam(timeRange, "timeRange"),
        EventParam(type, "type"),
        EventParam(badge, "promotion")
    )
}
