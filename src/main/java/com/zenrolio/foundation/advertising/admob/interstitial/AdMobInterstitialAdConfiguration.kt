/*
 * Configures an AdMob interstitial placement by forwarding the ad unit id, the poststitial flag
 * and the default 60 and 300 second values to InterstitialAdConfig, and creates
 * AdMobInterstitialAdUnit instances on demand.
 */
package com.zenrolio.foundation.advertising.admob.interstitial

import android.app.Activity
import app.advertising.bidding.InterstitialBidCoordinator
import com.zenrolio.foundation.advertising.IAdExecutionContext
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdConfig

class AdMobInterstitialAdConfiguration(
    adUnitId: String,
    isPoststitial: Boolean,
    frequencyCapSeconds: Int = 60,
    expireSeconds: Int = 300,
) : InterstitialAdConfig(adUnitId, isPoststitial, frequencyCapSeconds, expireSeconds) {
    /**
     * Each call builds a new unit, and adUnitId here is the parent's property, because the
     * constructor parameter is not a member.
     */
    override fun createAdUnit(
        activity: Activity,
        adExecutionContext: IAdExecutionContext,
        bidCoordinator: InterstitialBidCoordinator,
    ): InterstitialAdUnit {
        return AdMobInterstitialAdUnit(activity, adExecutionContext, bidCoordinator, adUnitId, isPoststitial)
    }
}
