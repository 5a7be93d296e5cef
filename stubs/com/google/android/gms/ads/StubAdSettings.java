// Stand-in only (no such class in Google Mobile Ads): the static setting that tells the stand-in
// ads whether a load fills; off by default, so every load fails with "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class StubAdSettings {
    /** Tests set this to true to make loads succeed with a blank ad. */
    public static volatile boolean fill = false;
    /** How many full-screen ads have been shown (tests read it). */
    public static volatile int fullScreenShows = 0;

    private StubAdSettings() {
    }

    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads", null);
    }

    public static ResponseInfo filledResponse() {
        return new ResponseInfo(null);
    }

    public static AdError alreadyShown() {
        return new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads");
    }

    /** Reports a load through the interstitial callback: the given ad on fill, else no fill. */
    public static void load(InterstitialAd ad, InterstitialAdLoadCallback callback) {
        boolean filled = fill;
        post(() -> {
            if (filled) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(noFill());
            }
        });
    }

    /**
     * Shows a loaded full-screen ad that has nothing to show: reports shown and dismissed, or a show failure when
     * it was shown before. Returns whether the ad counts as shown afterwards.
     */
    public static boolean show(FullScreenContentCallback callback, boolean shown) {
        if (callback == null) {
            return shown;
        }
        if (shown) {
            post(() -> callback.onAdFailedToShowFullScreenContent(alreadyShown()));
            return true;
        }
        fullScreenShows++;
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        post(callback::onAdDismissedFullScreenContent);
        return true;
    }

    /** Ad callbacks arrive later on the main thread, as after a network round trip. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
