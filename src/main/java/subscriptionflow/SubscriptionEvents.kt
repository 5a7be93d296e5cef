package subscriptionflow

import app.subscription3.SubscriptionType

/** Posted on the event bus when the subscription screen opens, with the kind of screen shown. */
data class SubscriptionOpenedEvent(val type: SubscriptionType)

/** Posted on the event bus when the subscription screen closes. */
object SubscriptionClosedEvent

/** Posted on the event bus when the user leaves the subscription screen with the back button. */
object SubscriptionBackPressedEvent
