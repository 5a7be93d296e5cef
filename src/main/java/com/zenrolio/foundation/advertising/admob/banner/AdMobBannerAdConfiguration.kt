/*
 * Supplies banner ad views and their expected height for a given pixel width, building each view
 * with the stored ad unit id and auto-refresh flag.
 */
package com.zenrolio.foundation.advertising.admob.banner

import app.ads5.BannerAdFactory
import app.ads5.BannerAdView
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import com.google.android.gms.ads.AdSize
import kotlin.math.roundToInt
import units.Dimensions
import util.Strings

class AdMobBannerAdConfiguration @JvmOverloads constructor(
    private val adUnitId: String,
    private val autoRefresh: Boolean = true,
) : BannerAdFactory {
    override fun createBannerAdView(activity: Activity, context: Context, width: Int): BannerAdView =
        AdMobBannerAdView(context, adUnitId, autoRefresh, width)

    /**
     * The width goes through Dimensions.pxToDp with system display metrics and is rounded, the
     * same sizing AdMobBannerAdView uses, so the reported height matches the created view.
     */
    override fun getAdHeight(context: Context, width: Int): Int {
        val adWidth = Dimensions.pxToDp(width, Resources.getSystem().displayMetrics)
        return Strings.convertDimension(1, AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth.roundToInt()).height)
    }
}
