/*
 * Native ad configuration whose createAdUnit builds an AdMobNativeAdUnit bound to the given
 * context and the stored ad unit id.
 */
package com.zenrolio.foundation.advertising.admob.nativead

import android.content.Context
import com.zenrolio.foundation.advertising.provider.content.NativeAdUnit
import com.zenrolio.foundation.android.advertising.integration.nativeads.NativeAdConfig

internal class AdMobNativeAdConfiguration(adUnitId: String) : NativeAdConfig(adUnitId) {
    override fun createAdUnit(context: Context): NativeAdUnit {
        return AdMobNativeAdUnit(context, adUnitId)
    }
}
