/*
 * Builds the SubscriptionOpen analytics event with three parameters: placement, type, and a
 * comma-joined list holding one token per promotion slot.
 */
@file:JvmName("SubscriptionEvents")

package common

import analytics.EventParam
import analytics.RedistributionEvent
import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotion

/** The paywall-opened event: where it opened, its analytics type and the badges of its plans. */
fun createSubscriptionOpenedEvent(promotions: List<Promotion?>, placement: String, type: String): RedistributionEvent =
    RedistributionEvent(
        "SubscriptionOpen",
        EventParam(placement, "placement"),
        EventParam(type, "type"),
        EventParam(
            promotions.joinToString(",") {
                // The tokens keep the list's order; a 30 percent discount followed by an empty
                // slot gives discount_30,none.
                when (it) {
                    is Promotion.Discount -> "discount_${it.percent}"
                    is Promotion.Popular -> "popular"
                    is Promotion.BestOffer -> "best_offer"
                    // An empty slot still produces a token, so each position in the value matches
                    // a position in promotions.
                    null -> "none"
                }
            },
            "promotions"
        )
    )
