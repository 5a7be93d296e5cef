// Stand-in for Google Mobile Ads' MediationAdapter: lifecycle calls shared by mediation adapters.
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
    void onDestroy();

    void onPause();

    void onResume();
}
