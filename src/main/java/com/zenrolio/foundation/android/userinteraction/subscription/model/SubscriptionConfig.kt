/*
 * Holds the settings for one subscription screen as a Parcelable value and rejects inconsistent
 * combinations when it is constructed. The init block ties the type to its optional discount or
 * win-back config. It also requires each config's three products to match the in-app products slot
 * by slot by runtime class. The nested Builder takes the required inputs, supplies default
 * resources and flags, prepares an empty promotion list per product and derives the analytics
 * label from the type.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcelable
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.applicationmanagement.market.Product
import kotlinx.parcelize.Parcelize
import app.subscription3.SubscriptionType

/**
 * Parcelize builds the parcel code from the primary constructor, so recreating an instance from a
 * parcel runs init again.
 */
@Parcelize
public data class SubscriptionConfig(
    // App config
    val appName: Int,
    val appNameSuffix: Int,

    // In app products
    val inAppProducts: InAppProducts,

    val discountConfig: DiscountConfig?,
    val winBackConfig: WinBackConfig?,
    val theme: Int,
    val noInternetDialogTheme: Int,
    @JvmField val type: SubscriptionType,

    // Subscription config
    val subscriptionImage: Int,
    val subscriptionBackgroundImage: Int,
    val subscriptionTitle: Int,
    val subtitle: Int?,
    val promotionItems: Map<Product, List<PromotionView>>,
    val featureList: Int,

    // Placement
    @Suppress("SpellCheckingInspection")
    @JvmField val placement: String,

    // Analytics type
    @JvmField val analyticsType: String,

    // Show skip button
    val showSkipButton: Boolean,

    // Additional params
    val isDarkTheme: Boolean,
    val isVibrationEnabled: Boolean,
    val isSoundEnabled: Boolean,
) : Parcelable {

    /**
     * Each check throws IllegalStateException with its message, so an invalid combination fails at
     * construction.
     */
    init {
        // For any type other than DISCOUNT this passes, so a null discountConfig is only rejected
        // for DISCOUNT.
        check(type != SubscriptionType.DISCOUNT || discountConfig != null) {
            "Discount config must be provided for discount subscription"
        }
        check(type != SubscriptionType.WIN_BACK || winBackConfig != null) {
            "Features config must be provided for win back subscription"
        }
        val product1 = inAppProducts.first
        val product2 = inAppProducts.second
        val product3 = inAppProducts.third
        // A non-null discount config is checked even when the type is not DISCOUNT. Only runtime
        // classes are compared, so paired products may hold different values as long as they share
        // a concrete type.
        if (discountConfig != null) {
            val discountFirstProduct = discountConfig.products.first
            val discountSecondProduct = discountConfig.products.second
            val discountThirdProduct = discountConfig.products.third
            check(product1::class == discountFirstProduct::class) {
                "Discount product must be the same as the first product"
            }
            check(product2::class == discountSecondProduct::class) {
                "Discount product must be the same as the second product"
            }
            check(product3::class == discountThirdProduct::class) {
                "Discount product must be the same as the third product"
            }
        }
        // Same slot-by-slot class match as above, applied to any non-null win-back config whatever
        // the type.
        if (winBackConfig != null) {
            val winBackConfigFirstProduct = winBackConfig.products.first
            val winBackConfigSecondProduct = winBackConfig.products.second
            val winBackConfigThirdProduct = winBackConfig.products.third
            check(product1::class == winBackConfigFirstProduct::class) {
                "Win back product must be the same as the first product"
            }
            check(product2::class == winBackConfigSecondProduct::class) {
                "Win back product must be the same as the second product"
            }
            check(product3::class == winBackConfigThirdProduct::class) {
                "Win back product must be the same as the third product"
            }
        }
    }

    /**
     * Only the constructor parameters and the var fields can be set by callers; the val fields are
     * fixed defaults or are derived from the parameters.
     */
    public class Builder(
        @JvmField public val appName: Int,
        @JvmField public val inAppProducts: InAppProducts,
        @JvmField public val placement: String,
        @JvmField public val appNameSuffix: Int,
        @JvmField public val subtitle: Int = R.string.localization_premium,
        @JvmField public val type: SubscriptionType = SubscriptionType.STANDARD,
    ) {
        @JvmField var theme = R.style.Theme_Subscription
        @JvmField var noInternetDialogTheme = R.style.Theme_Dialog_NoInternet

        @JvmField val subscriptionImage = -1
        @JvmField val subscriptionBackgroundImage = -1
        @JvmField val subscriptionTitle = R.string.subscription_default_title

        /**
         * Starts with one empty mutable list per in-app product, so callers can add items by
         * product key; two equal products would share one entry.
         */
        @JvmField val promotionItems = mutableMapOf<Product, MutableList<PromotionView>>().apply {
            put(inAppProducts.first, mutableListOf())
            put(inAppProducts.second, mutableListOf())
            put(inAppProducts.third, mutableListOf())
        }

        /**
         * All three flags start off and must be switched on explicitly.
         */
        @JvmField var isDarkTheme: Boolean = false
        @JvmField var isVibrationEnabled: Boolean = false
        @JvmField var isSoundEnabled: Boolean = false

        /**
         * Fixed by the type, for example DISCOUNT yields "discounts"; as an expression with no
         * else branch, this when must cover every SubscriptionType value.
         */
        @JvmField val analyticsType = when (type) {
            SubscriptionType.STANDARD -> {
                "base"
            }

            SubscriptionType.FEATURES -> {
                "new_features"
            }

            SubscriptionType.FEATURES_WITH_PRICES -> {
                "new_features_pricing"
            }

            SubscriptionType.DISCOUNT -> {
                "discounts"
            }

            SubscriptionType.WIN_BACK -> {
                "win_back"
            }
        }
    }
}
