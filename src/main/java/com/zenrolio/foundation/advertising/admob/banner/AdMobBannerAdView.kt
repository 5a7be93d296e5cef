/*
 * Wraps an AdMob AdView as a BannerAdView with optional timed reloading. start() issues the first
 * load, and each load result schedules the next load 30 seconds later on a main-looper handler
 * when auto-refresh is on and the view is not paused. pause() and resume() stop that timer and
 * re-plan it from how long the current ad has been showing. A connectivity callback triggers an
 * early reload when the last ad is stale or none has loaded. destroy() unregisters the callback
 * and cancels pending work.
 */
package com.zenrolio.foundation.advertising.admob.banner

import app.ads5.BannerAdListener
import app.ads5.BannerAdView
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.Duration.Companion.ZERO
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import app.platform2.PlatformSpecific
import units.Dimensions

class AdMobBannerAdView(
    private val context: Context,
    adUnitId: String,
    private val autoRefresh: Boolean,
    width: Int,
) : BannerAdView {

    private val adRefreshInterval = 30.seconds
    private val refreshHandler = Handler(Looper.getMainLooper())
    private val adView: AdView
    private var listener: BannerAdListener? = null
    /**
     * Set on every successful load and null until the first one, so connectivity and pause logic
     * can tell a missing ad from a fresh one.
     */
    private var lastLoadedAdTimeMark: TimeSource.Monotonic.ValueTimeMark? = null
    private var isPaused = false
    /**
     * Prevents overlapping loads: set by internalStart and cleared only in the load result
     * callbacks.
     */
    private var loadRequestStarted = false
    private var isStarted = false
    /**
     * Age of the current ad captured at pause time; resume uses it to shorten the next refresh
     * delay.
     */
    private var adDisplayDuration = ZERO

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Handle availability on the main thread
            Handler(Looper.getMainLooper()).post { onConnectionBecomeAvailable() }
        }
    }

    init {
        // The banner size is fixed once here from the rounded converted width and is not
        // recalculated later.
        val adWidth = Dimensions.pxToDp(width, Resources.getSystem().displayMetrics)
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth.roundToInt())
        adView = AdView(context).apply {
            this.adUnitId = adUnitId
            setAdSize(adSize)
            adListener = object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    listener?.onAdClicked(loadedAdProviderName)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    listener?.onAdLoaded(loadedAdProviderName)
                    lastLoadedAdTimeMark = TimeSource.Monotonic.markNow()
                    // Cleared so the delayed internalStart is not rejected as a duplicate request
                    // when it fires.
                    loadRequestStarted = false
                    if (autoRefresh && !isPaused) {
                        scheduleAdRefresh(adRefreshInterval)
                    }
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    listener?.onAdFailedToLoad()
                    loadRequestStarted = false
                    // Failures retry on the same 30-second cadence; with auto-refresh off, only a
                    // network-available event can trigger another load.
                    if (autoRefresh && !isPaused) {
                        scheduleAdRefresh(adRefreshInterval)
                    }
                }
            }
        }
        // Registered during construction, so destroy() must be called to release the callback.
        registerNetworkCallback()
    }

    private fun registerNetworkCallback() {
        val connectivityManager = checkNotNull(ContextCompat.getSystemService(context, ConnectivityManager::class.java)) {
            "The service ${ConnectivityManager::class.java.simpleName} could not be retrieved."
        }
        try {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                networkCallback
            )
        } catch (e: SecurityException) {
            // A registration failure is logged and swallowed, so the view still works but gets no
            // connectivity-triggered reloads.
            PlatformSpecific.getInstance().logger.logError("RD-1423", e)
        }
    }

    private fun unregisterNetworkCallback() {
        val connectivityManager = checkNotNull(ContextCompat.getSystemService(context, ConnectivityManager::class.java)) {
            "The service ${ConnectivityManager::class.java.simpleName} could not be retrieved."
        }
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: SecurityException) {
            PlatformSpecific.getInstance().logger.logError("RD-1423", e)
        } catch (e: IllegalArgumentException) {
            PlatformSpecific.getInstance().logger.logError("RD-1423", e)
        }
    }

    private fun cancelScheduledAdRefresh() {
        // Passing null removes every pending runnable on this handler, which only ever holds
        // refresh tasks.
        refreshHandler.removeCallbacksAndMessages(null)
    }

    private fun scheduleAdRefresh(refreshInterval: Duration) {
        cancelScheduledAdRefresh()
        // A zero interval loads synchronously instead of posting.
        if (refreshInterval == ZERO) {
            internalStart()
        } else {
            refreshHandler.postDelayed({ internalStart() }, refreshInterval.inWholeMilliseconds)
        }
    }

    private fun internalStart() {
        // While paused or while a request is in flight, this returns without loading; resume or
        // the pending load's callback restarts the cycle.
        if (isPaused) return
        if (loadRequestStarted) return
        loadRequestStarted = true
        val adRequest = createAdRequest()
        adView.loadAd(adRequest)
        // onAdShown fires as soon as the request is issued, before any load result.
        listener?.onAdShown()
    }

    internal fun onConnectionBecomeAvailable() {
        if (!isStarted) return
        val elapsed = lastLoadedAdTimeMark?.elapsedNow()
        // Example: if the last ad loaded 40 s ago, which exceeds 30 s, it reloads now; at 10 s
        // nothing happens and the scheduled refresh stands.
        if (elapsed == null || elapsed > adRefreshInterval) {
            scheduleAdRefresh(ZERO)
        }
    }

    override fun destroy() {
        unregisterNetworkCallback()
        adView.destroy()
        cancelScheduledAdRefresh()
    }

    override fun getView(): View {
        return adView
    }

    override fun pause() {
        isPaused = true
        adView.pause()
        cancelScheduledAdRefresh()
        // Records how long the current ad has been shown, or ZERO if no ad has loaded yet.
        adDisplayDuration = lastLoadedAdTimeMark?.elapsedNow() ?: ZERO
    }

    override fun resume() {
        isPaused = false
        adView.resume()
        // Skipped while a load is in flight, because that load's callback will schedule the next
        // refresh.
        if (autoRefresh && !loadRequestStarted) {
            when {
                adDisplayDuration == ZERO -> scheduleAdRefresh(ZERO)
                // Example: if paused 12 s after a load, the refresh comes 18 s after resume; if
                // paused at 45 s, it reloads immediately.
                adDisplayDuration < adRefreshInterval -> {
                    scheduleAdRefresh(adRefreshInterval - adDisplayDuration)
                }

                else -> {
                    scheduleAdRefresh(ZERO)
                }
            }
        }
    }

    override fun setListener(listener: BannerAdListener?) {
        this.listener = listener
    }

    override fun start() {
        // Only the first call loads; later reloads come from the timer, resume or connectivity.
        if (isStarted) return
        isStarted = true
        internalStart()
    }

    private val loadedAdProviderName: String
        get() {
            val responseInfo = adView.responseInfo
            if (responseInfo != null) {
                val adapterClassName = responseInfo.mediationAdapterClassName
                if (!adapterClassName.isNullOrEmpty()) {
                    val dotIndex = adapterClassName.indexOf('.')
                    if (dotIndex != -1) {
                        val adapterName = adapterClassName.substring(adapterClassName.lastIndexOf('.') + 1)
                        return adapterName.takeIf { it != "all_ads" } ?: "HuaweiAdapter"
                    }
                }
            }

            return "AdMobAdapter"
        }

    companion object {
        /**
         * Lets callers outside the class trigger a load without start()'s isStarted guard, though
         * the paused and in-flight checks still apply.
         */
        @JvmStatic
        fun callInternalStart(view: AdMobBannerAdView) = view.internalStart()
    }

    private fun createAdRequest(): AdRequest {
        return AdRequest.Builder()
            .build()
    }
}
