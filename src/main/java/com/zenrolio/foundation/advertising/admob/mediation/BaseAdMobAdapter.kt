/*
 * Serves as a base AdMob custom-event adapter that reports setup as done at once and sends banner
 * and interstitial requests on to subclasses. Each request reads the parameter and label strings
 * from the server bundle. It then looks up a helper from AdMobAdMediator using the request
 * keywords, the subclass's mediatedAdType and the label. The load fails with code 100 in the
 * subclass's errorDomain when a string is missing, no helper is found, or the helper is paused.
 * Otherwise the parameter is parsed as JSON and passed, with the typed helper, to requestBanner or
 * requestInterstitial.
 */
package com.zenrolio.foundation.advertising.admob.mediation

import android.content.Context
import android.os.Bundle
import android.view.View
import app.advertising.bidding.BannerBidCoordinator
import app.advertising.bidding.InterstitialBidCoordinator
import com.zenrolio.foundation.advertising.admob.AdMobAdMediator
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdRequest
import com.google.android.gms.ads.mediation.MediationBannerAdapter
import com.google.android.gms.ads.mediation.MediationBannerListener
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import com.google.android.gms.ads.mediation.VersionInfo
import org.json.JSONObject

/**
 * Subclasses supply errorDomain, mediatedAdType and the two request methods that run after the
 * shared checks here.
 */
abstract class BaseAdMobAdapter : Adapter(), MediationBannerAdapter, MediationInterstitialAdapter {
    /**
     * Both version reports return a fixed 1.0.0, which does not depend on any SDK actually loaded.
     */
    override fun getSDKVersionInfo(): VersionInfo {
        return VersionInfo(1, 0, 0)
    }

    override fun getVersionInfo(): VersionInfo {
        return VersionInfo(1, 0, 0)
    }

    /**
     * Reports success at once without reading the configurations, so this adapter's startup step
     * never fails.
     */
    override fun initialize(
        context: Context,
        initializationCompleteCallback: InitializationCompleteCallback,
        mediationConfigurations: MutableList<MediationConfiguration>
    ) {
        initializationCompleteCallback.onInitializationSucceeded()
    }

    /**
     * The lookup is keyed by the request keywords, this adapter's mediatedAdType and the bundle
     * label; a null result means no helper matched.
     */
    private fun createMediatedAdHelper(adRequest: MediationAdRequest, label: String): IMediatedAdHelper<*>? {
        return AdMobAdMediator.getMediatedAdHelper(adRequest.keywords, mediatedAdType, label)
    }

    override fun requestBannerAd(
        context: Context,
        mediationBannerListener: MediationBannerListener,
        bundle: Bundle,
        adSize: AdSize,
        mediationAdRequest: MediationAdRequest,
        bundle2: Bundle?
    ) {
        val parameter = bundle.getString(PARAMETER)
        val label = bundle.getString(LABEL)
        // Both bundle strings are required; if either is null, control falls through to the
        // Invalid configuration error.
        if (parameter != null && label != null) {
            val helper = createMediatedAdHelper(mediationAdRequest, label)
            if (helper == null) {
                mediationBannerListener.notifyError(this, "No mediation helper found")
                return
            } else if (helper.isPaused) {
                mediationBannerListener.notifyError(this, "Skip ad request due to ad stack is paused")
                return
            } else {
                // The parameter must hold a JSON object, because JSONObject throws JSONException
                // otherwise and nothing here catches it. The cast to the banner helper type is
                // unchecked because generics are erased.
                requestBanner(
                    context,
                    mediationBannerListener,
                    JSONObject(parameter),
                    adSize,
                    mediationAdRequest,
                    helper as IMediatedAdHelper<BannerBidCoordinator>
                )
                return
            }
        }
        mediationBannerListener.notifyError(this, "Invalid configuration")
    }

    /**
     * This is a member extension, so it can be called only where this adapter is in scope; every
     * failure uses code 100 with the subclass's errorDomain.
     */
    fun MediationBannerListener.notifyError(
        adapter: MediationBannerAdapter,
        message: String
    ) {
        onAdFailedToLoad(adapter, AdError(100, message, errorDomain))
    }

    override fun getBannerView(): View? {
        TODO("Not yet implemented")
    }

    override fun onDestroy() {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    /**
     * Uses the same checks as requestBannerAd, in the same order, and ends in requestInterstitial
     * with the interstitial-typed helper.
     */
    override fun requestInterstitialAd(
        context: Context,
        mediationInterstitialListener: MediationInterstitialListener,
        bundle: Bundle,
        mediationAdRequest: MediationAdRequest,
        bundle2: Bundle?
    ) {
        val parameter = bundle.getString(PARAMETER)
        val label = bundle.getString(LABEL)
        if (parameter != null && label != null) {
            val helper = createMediatedAdHelper(mediationAdRequest, label)
            if (helper == null) {
                mediationInterstitialListener.notifyError(this, "No mediation helper found")
                return
            } else if (helper.isPaused) {
                mediationInterstitialListener.notifyError(this, "Skip ad request due to ad stack is paused")
                return
            } else {
                requestInterstitial(
                    context,
                    mediationInterstitialListener,
                    JSONObject(parameter),
                    mediationAdRequest,
                    helper as IMediatedAdHelper<InterstitialBidCoordinator>
                )
                return
            }
        }
        mediationInterstitialListener.notifyError(this, "Invalid configuration")
    }

    fun MediationInterstitialListener.notifyError(
        adapter: MediationInterstitialAdapter,
        message: String
    ) {
        onAdFailedToLoad(adapter, AdError(100, message, errorDomain))
    }

    override fun showInterstitial() {
    }

    abstract val errorDomain: String

    /**
     * The configuration class passed to the helper lookup in createMediatedAdHelper.
     */
    abstract val mediatedAdType: Class<out AdUnitConfiguration>

    /**
     * Called only after the parameter has been parsed and a helper that is not paused has been
     * found; the callers here always pass non-null values although the parameters are nullable.
     */
    abstract fun requestBanner(
        context: Context?,
        mediationBannerListener: MediationBannerListener?,
        parameters: JSONObject?,
        adSize: AdSize?,
        mediationAdRequest: MediationAdRequest?,
        helper: IMediatedAdHelper<BannerBidCoordinator>?
    )

    abstract fun requestInterstitial(
        context: Context?,
        mediationInterstitialListener: MediationInterstitialListener?,
        parameters: JSONObject?,
        mediationAdRequest: MediationAdRequest?,
        helper: IMediatedAdHelper<InterstitialBidCoordinator>?
    )

    /**
     * Picks the largest standard size that fits. Leaderboard (728x90) is chosen when both
     * dimensions reach it, banner (320x50) when both reach that, and otherwise the offered size is
     * kept. For example, 800x100 gives LEADERBOARD, 468x60 gives BANNER, and 300x250 stays as it
     * is because its width is below 320.
     */
    fun selectBannerSize(adSize: AdSize): AdSize {
        return if (adSize.width >= AdSize.LEADERBOARD.width && adSize.height >= AdSize.LEADERBOARD.height) {
            AdSize.LEADERBOARD
        } else {
            if (adSize.width < AdSize.BANNER.width || adSize.height < AdSize.BANNER.height) {
                adSize
            } else {
                AdSize.BANNER
            }
        }
    }

    companion object {
        /**
         * These are the keys read from the server bundle by both request methods.
         */
        const val LABEL = "label"
        const val PARAMETER = "parameter"
    }
}
