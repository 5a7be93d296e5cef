/*
 * Abstract config for one native ad unit id; subclasses make the unit from a plain Context, with
 * no activity needed.
 */
package com.zenrolio.foundation.android.advertising.integration.nativeads;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.content.NativeAdUnit;

import adbase.AdConfig;

public abstract class NativeAdConfig extends AdConfig<NativeAdUnit> {
    public NativeAdConfig(String str) {
        super(str);
    }

    public abstract NativeAdUnit createAdUnit(Context context);
}
