// Stand-in for Google Mobile Ads' InterstitialAd: load reports through the callback (no fill
// unless StubAdSettings.fill is set); a loaded ad "shows" nothing, then reports shown and dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StubAdSettings;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        StubAdSettings.load(new BlankInterstitialAd(), callback);
    }

    public abstract ResponseInfo getResponseInfo();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    /** A loaded ad with nothing to show. */
    private static final class BlankInterstitialAd extends InterstitialAd {
        private FullScreenContentCallback callback;
        private boolean shown;

        @Override
        public ResponseInfo getResponseInfo() {
            return StubAdSettings.filledResponse();
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shown = StubAdSettings.show(callback, shown);
        }
    }
}
