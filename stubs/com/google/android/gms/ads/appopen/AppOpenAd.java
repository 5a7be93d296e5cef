// Stand-in for Google Mobile Ads' AppOpenAd: load reports through the callback (no fill unless
// StubAdSettings.fill is set); a loaded ad "shows" nothing, then reports shown and dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.StubAdSettings;

public abstract class AppOpenAd {
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        boolean filled = StubAdSettings.fill;
        StubAdSettings.post(() -> {
            if (filled) {
                callback.onAdLoaded(new BlankAppOpenAd());
            } else {
                callback.onAdFailedToLoad(StubAdSettings.noFill());
            }
        });
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    /** The result of load. */
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }

    /** A loaded ad with nothing to show. */
    private static final class BlankAppOpenAd extends AppOpenAd {
        private FullScreenContentCallback callback;
        private boolean shown;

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
