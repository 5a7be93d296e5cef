/*
 * Builds one in-house banner view per request by running CrossPromoBannerShowLogic with this
 * factory as its provider. The result is mapped to a cross-promo, remove-ads or subscription
 * variant. Both configuration getters return null here, so unless a subclass overrides them,
 * selection can yield only a cross-promo banner or nothing.
 */
package com.zenrolio.foundation.advertising.inhouse

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.banner.BannerConfiguration
import banner.UpgradeBannerConfiguration
import com.zenrolio.foundation.advertising.inhouse.variant.CrossPromoBanner
import com.zenrolio.foundation.advertising.inhouse.variant.InHouseAdVariant
import com.zenrolio.foundation.advertising.inhouse.variant.RemoveAdsBanner
import com.zenrolio.foundation.advertising.inhouse.variant.SubscriptionBanner
import com.zenrolio.foundation.android.advertising.banner.BannerFactory

internal open class DefaultInHouseConfiguration : BannerFactory {
    override fun getUpgradeBannerConfiguration(): UpgradeBannerConfiguration? = null
    override fun getSubscriptionBannerConfiguration(): BannerConfiguration? = null

    override fun createView(
        activity: Activity,
        context: Context,
        parent: ViewGroup
    ): View? {
        // A Nothing selection returns null here, so no view is built and onShow is not called.
        val variant = createInHouseAdVariant(activity, context) ?: return null
        // Taps on the view are forwarded to the variant's onClick, and onShow is reported once the
        // view has been built.
        val view = variant.createView(parent) { variant.onClick() }
        variant.onShow()
        return view
    }

    private fun createInHouseAdVariant(activity: Activity, context: Context): InHouseAdVariant? {
        // A new selector with default InHouseSettings is built on every call.
        val selectedBanner = CrossPromoBannerShowLogic(context, this).selectBannerToShow()
        return when (selectedBanner) {
            is BannerToShow.Promote -> CrossPromoBanner(activity, context, selectedBanner.app)
            BannerToShow.Purchase -> RemoveAdsBanner(activity, context, this)
            BannerToShow.Subscribe -> SubscriptionBanner(activity, context, this)
            BannerToShow.Nothing -> null
        }
    }

    override fun shouldDelayBeforeLoading(): Boolean = false

    companion object {
        // A tap on an in-house banner view goes to its variant.
        @JvmStatic
        fun handleClick(variant: InHouseAdVariant, view: View) {
            variant.onClick()
        }
    }
}
