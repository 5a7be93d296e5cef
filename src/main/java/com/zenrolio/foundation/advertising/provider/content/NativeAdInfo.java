package com.zenrolio.foundation.advertising.provider.content;

/** AdInfo of a native ad, naming its unit and giving access to the unit's view wrapper. */
public class NativeAdInfo extends AdInfo {

    public final NativeAdUnit adUnit;

    public NativeAdInfo(NativeAdUnit adUnit) {
        super(adUnit.getName());
        this.adUnit = adUnit;
    }

    public INativeAdViewWrapper getAdViewWrapper() {
        return adUnit.getAdViewWrapper();
    }
}
