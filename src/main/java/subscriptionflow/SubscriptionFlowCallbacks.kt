package subscriptionflow

/** The subscription screen's billing listener: fills the plans when prices arrive, finishes after a purchase. */
typealias PurchaseFlowListener = app.subscription5.PurchaseListener

/** Closes the subscription screen when its error dialog is dismissed (kind 0: the activity). */
typealias SubscriptionActionCallback = app.subscription5.DismissHandler
