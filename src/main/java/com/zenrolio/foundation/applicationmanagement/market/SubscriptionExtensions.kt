@file:JvmName("SubscriptionProperties")

package com.zenrolio.foundation.applicationmanagement.market

/** The subscription's period in months (0 for a weekly plan). */
val Product.Subscription.subscriptionMonths: Int
    get() = SubscriptionExtensionsKt.getSubscriptionMonths(this)
