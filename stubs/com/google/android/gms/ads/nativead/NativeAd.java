// Stand-in for Google Mobile Ads' NativeAd: a loaded native ad with no content, which can be destroyed.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();

    /** Handed the native ad that AdLoader loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
