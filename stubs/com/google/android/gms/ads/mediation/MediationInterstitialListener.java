// Stand-in for Google Mobile Ads' MediationInterstitialListener: how an interstitial adapter reports back.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationInterstitialListener {
    void onAdFailedToLoad(MediationInterstitialAdapter adapter, AdError error);
}
