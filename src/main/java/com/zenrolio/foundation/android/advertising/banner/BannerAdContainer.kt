/*
 * Hosts one banner ad in a FrameLayout, optionally with a coloured separator strip, an in-house
 * view shown first and a status overlay for debugging. Creation runs in order:
 * scheduleBannerAdCreation waits for attachment, then createBannerAdView adds the banner hidden
 * and starts it. The listener then routes a load into onBannerAdLoaded, which keeps the in-house
 * view up for at least four seconds before revealing the banner and dispatching events. A
 * lifecycle observer, registered while attached, forwards pause and resume to the banner. The
 * first-load timing state lives in the companion, so every container shares it.
 */
package com.zenrolio.foundation.android.advertising.banner

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import analytics.AdEvent
import analytics.DurationRanges
import analytics.EventParam
import app.ads5.BannerAdContainerConfiguration
import app.ads5.BannerAdFactory
import app.ads5.BannerAdListener
import app.ads5.BannerAdView
import app.ads5.BannerAdsEvents
import app.ads5.BannerAttachRunnable
import app.ads5.BannerLayoutListener
import app.ads5.ContainerPosition
import lifecycle.doOnResume
import app.platform.NetworkUtils
import app.platform2.PlatformSpecific
import com.zenrolio.foundation.android.advertising.R
import com.zenrolio.foundation.android.debug.DebugMenu
import features.FeatureFlags
import logging.EventTracker
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource

/**
 * Child order matters: the in-house view is inserted at index 0 behind the separator, and the
 * status overlay is raised above each banner added later.
 */
@SuppressLint("ViewConstructor")
internal class BannerAdContainer @JvmOverloads constructor(
    private val activity: Activity,
    context: Context = activity,
    private val bannerConfiguration: BannerAdFactory,
    private val inHouseConfiguration: BannerFactory = BannerFactory.Defaults.NONE,
    private val containerConfiguration: BannerAdContainerConfiguration = BannerAdContainerConfiguration()
) : FrameLayout(context) {

    /**
     * Set from the view tree owner on attach and cleared on detach; while it is null,
     * scheduleBannerAdCreation cannot create a banner through its resume path.
     */
    var containerLifecycle: Lifecycle? = null
    private var bannerAdView: BannerAdView? = null
    private val inHouseTimeout = 4.seconds
    private var inHouseStatusView: InHouseStatusView? = null
    /**
     * Set only when the init block creates the in-house view; the debug refresh does not reset it.
     */
    private var inHouseShownMark: TimeSource.Monotonic.ValueTimeMark? = null
    private var inHouseView: View? = null
    /**
     * Created only in the debug cross-promo test mode; otherwise it stays null and the detach
     * cleanup does nothing.
     */
    private var handler: Handler? = null

    // Debug mode: recreates the in-house view every few seconds
    private val inHouseRefresh = object : Runnable {
            override fun run() {
                inHouseView?.let { removeView(it) }
                inHouseView = null
                // Index 0 keeps the replacement under the separator and status overlay, and the
                // margin on the separator's side leaves the strip uncovered.
                inHouseView = inHouseConfiguration.createView(activity, context, this@BannerAdContainer)?.also {
                    addView(it, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
                        when (containerConfiguration.separatorPosition) {
                            ContainerPosition.TOP -> topMargin = containerConfiguration.separatorHeightPx
                            ContainerPosition.BOTTOM -> bottomMargin = containerConfiguration.separatorHeightPx
                        }
                    })
                }
                // Reposts itself every 3000 ms until onDetachedFromWindow removes all callbacks
                // from the handler.
                handler?.postDelayed(this, 3000L)
            }
        }

    /**
     * Rebuilds the in-house view at once; when the handler exists, this also queues another
     * periodic run.
     */
    fun refresh() = inHouseRefresh.run()

    init {
        setBackgroundColor(containerConfiguration.backgroundColor)

        val separatorPosition = containerConfiguration.separatorPosition
        val separatorHeight = containerConfiguration.separatorHeightPx
        if (separatorHeight > 0) {
            val separatorView = View(context).apply {
                setBackgroundColor(containerConfiguration.separatorColor)
            }
            val lp = LayoutParams(LayoutParams.MATCH_PARENT, separatorHeight).apply {
                gravity = when (separatorPosition) {
                    ContainerPosition.TOP -> Gravity.TOP
                    ContainerPosition.BOTTOM -> Gravity.BOTTOM
                }
            }
            addView(separatorView, lp)
        }

        // The cast requires the platform instance to implement FeatureFlags; if it does not,
        // construction throws.
        if ((PlatformSpecific.getInstance() as FeatureFlags).isEnabled()) {
            inHouseStatusView = InHouseStatusView(context).also {
                addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
        }

        inHouseView = inHouseConfiguration.createView(activity, context, this)?.also {
            addView(it, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
                when (separatorPosition) {
                    ContainerPosition.TOP -> topMargin = separatorHeight
                    ContainerPosition.BOTTOM -> bottomMargin = separatorHeight
                }
            })
            it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.in_house_fade_in))
            inHouseStatusView?.setStatus(InHouseStatusView.Status.SHOWING, "InHouse")
            // onBannerAdLoaded measures the minimum in-house display time from this mark.
            inHouseShownMark = TimeSource.Monotonic.markNow()
        }

        if (DebugMenu.isEnabled) {
            if (DebugMenu.isTestCrossPromoBanner) {
                handler = Handler(Looper.getMainLooper())
                handler?.postDelayed(inHouseRefresh, 3000L)
            }
        }
    }

    val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            bannerAdView?.resume()
        }

        override fun onPause(owner: LifecycleOwner) {
            bannerAdView?.pause()
            // Marking the first load as reported on pause stops a load that arrives after the user
            // returns from being timed as the first load.
            firstLoadReported = true
        }
    }

    private val listener = object : BannerAdListener {
        override fun onAdClicked(adNetwork: String) {
            EventTracker.dispatch(AdEvent("BannerAdsClick", EventParam(adNetwork, "provider")))
        }

        override fun onAdShown() {
            EventTracker.dispatch(BannerAdsEvents.requestEvent)
            if (!firstLoadReported) {
                // Only requests made before the first reported load are timed, and each later
                // request overwrites the start time until then.
                requestTimeMillis = System.currentTimeMillis()
                requestEnabled = NetworkUtils.hasNetworkConnection()
            }
            inHouseStatusView?.setStatus(InHouseStatusView.Status.REQUESTING, null)
        }

        override fun onAdLoaded(adNetwork: String) {
            onBannerAdLoaded(adNetwork)
        }

        override fun onAdFailedToLoad() {
            EventTracker.dispatch(BannerAdsEvents.failEvent)
            inHouseStatusView?.setStatus(InHouseStatusView.Status.FAILED, null)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        containerLifecycle = findViewTreeLifecycleOwner()?.lifecycle
        containerLifecycle?.addObserver(lifecycleObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        containerLifecycle?.removeObserver(lifecycleObserver)
        containerLifecycle = null
        // The view is forgotten but not removed, so a load callback after this skips the in-house
        // wait.
        inHouseView = null
        // The listener is cleared before destroy so that no callback reaches this container
        // afterwards.
        bannerAdView?.setListener(null)
        bannerAdView?.destroy()
        bannerAdView = null
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // The height is forced to exactly the ad height plus the separator, whatever the parent
        // offers; for example, a 50 px ad with a 2 px separator measures 52 px.
        val minHeight = bannerConfiguration.getAdHeight(context, widthSize) + containerConfiguration.separatorHeightPx
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(minHeight, MeasureSpec.EXACTLY))
    }

    fun scheduleBannerAdCreation() {
        // When detached, a one-shot listener creates the banner on the next attach through post,
        // which skips both the resume wait and the width check below.
        if (!isAttachedToWindow) {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    post { createBannerAdView() }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                }
            })
            return
        }

        // Nothing is scheduled if no lifecycle was found on attach, and the null check prevents a
        // second banner when this runs again.
        containerLifecycle?.doOnResume {
            if (bannerAdView == null) {
                // A zero width means layout has not happened yet, so creation is left to
                // BannerLayoutListener, which is given this container.
                if (measuredWidth == 0) {
                    viewTreeObserver.addOnGlobalLayoutListener(BannerLayoutListener(this, this))
                } else {
                    createBannerAdView()
                }
            }
        }
    }

    fun createBannerAdView() {
        // The banner is sized from measuredWidth, so a call made before layout passes 0.
        bannerAdView = bannerConfiguration.createBannerAdView(activity, context, measuredWidth)
        bannerAdView?.apply {
            setListener(listener)
            val view = view.apply {
                // The banner stays hidden so the in-house view remains what the user sees until
                // onBannerAdLoaded reveals it.
                visibility = View.INVISIBLE
            }

            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, bannerConfiguration.getAdHeight(context, measuredWidth)).apply {
                gravity = Gravity.TOP
                val separatorHeight = containerConfiguration.separatorHeightPx
                when (containerConfiguration.separatorPosition) {
                    ContainerPosition.TOP -> topMargin = separatorHeight
                    ContainerPosition.BOTTOM -> bottomMargin = separatorHeight
                }
            })
            start()

            // The overlay was added before the banner and would otherwise sit beneath it.
            inHouseStatusView?.bringToFront()
        }
    }

    fun onBannerAdLoaded(provider: String) {
        if (inHouseView != null) {
            val shownMark = inHouseShownMark
            if (shownMark != null) {
                val elapsed = shownMark.elapsedNow()
                // For example, if the in-house view has been up for 1.5 s, the runnable is posted
                // after 2500 ms and this call returns without revealing the banner or dispatching
                // the load events.
                if (elapsed < inHouseTimeout) {
                    // Keep the in-house view on screen for at least inHouseTimeout
                    postDelayed(
                        BannerAttachRunnable(this, provider),
                        (inHouseTimeout - elapsed).inWholeMilliseconds
                    )
                    inHouseStatusView?.setStatus(InHouseStatusView.Status.SHOWING, "InHouse, delayed $provider")
                    return
                }
                // Once four seconds have passed, the in-house view is dropped and the banner
                // revealed below.
                removeView(inHouseView)
                inHouseView = null
            }
        }

        val view = bannerAdView?.view
        if (view != null) {
            if (view.visibility != View.VISIBLE) {
                view.visibility = View.VISIBLE
            }
        }

        EventTracker.dispatch(AdEvent("BannerAdsLoad", EventParam(provider, "provider")))
        EventTracker.dispatch(AdEvent("BannerAdsDisplay", EventParam(provider, "provider")))

        if (!firstLoadReported) {
            firstLoadReported = true
            // The load time is measured from the start time saved in onAdShown; a request at
            // 10,000 ms that loads at 11,200 ms reports 1200 ms with its range bucket.
            val timeToLoad = System.currentTimeMillis() - requestTimeMillis
            EventTracker.dispatch(
                AdEvent(
                    "FirstBannerAdsLoadTime",
                    EventParam(
                        DurationRanges.describeRange(timeToLoad, DurationRanges.MillisRange::class.java),
                        "timeRange"
                    ),
                    EventParam(timeToLoad, "time"),
                    EventParam(requestEnabled, "enabled")
                )
            )
        }

        inHouseStatusView?.setStatus(InHouseStatusView.Status.SHOWING, provider)
    }

    companion object {
        /**
         * Nothing shown here resets this flag, so the first-load event fires at most once per
         * process across all containers.
         */
        private var firstLoadReported = false
        private var requestTimeMillis: Long = 0
        private var requestEnabled: Boolean = false
    }
}
