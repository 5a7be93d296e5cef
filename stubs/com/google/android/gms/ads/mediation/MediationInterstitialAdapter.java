// Stand-in for Google Mobile Ads' MediationInterstitialAdapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public interface MediationInterstitialAdapter extends MediationAdapter {
    void requestInterstitialAd(Context context, MediationInterstitialListener listener, Bundle serverParameters,
                               MediationAdRequest mediationAdRequest, Bundle mediationExtras);

    void showInterstitial();
}
