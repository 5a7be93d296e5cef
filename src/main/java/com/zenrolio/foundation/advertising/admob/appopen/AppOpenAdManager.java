/*
 * Shows a full-screen app-open ad each time the app returns to the foreground. startAds stores the
 * configuration, registers this object once for activity lifecycle callbacks and preloads an ad.
 * onActivityStarted counts started activities, and when the count goes from zero to one,
 * showAdIfAvailable either shows the held ad or starts a load. The load and show callbacks share
 * loadedAd, loadedAtMillis, loading and showing, and each dismissal or show failure starts the
 * next preload. stopAds only clears the started flag and the held ad, so the lifecycle callbacks
 * stay registered.
 */
package com.zenrolio.foundation.advertising.admob.appopen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.preference.Preference;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zenrolio.foundation.android.ApplicationHolder;

/**
 * Shows an AdMob app-open ad when the app comes back to the foreground: keeps one ad loaded while started,
 * drops it once older than the configured expiration, and shows it at the next return to the app.
 */
public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks {

    public static final AppOpenAdManager INSTANCE = new AppOpenAdManager();

    private AppOpenAdConfiguration configuration;
    private Runnable showCallback;
    private AppOpenAd loadedAd;
    private long loadedAtMillis;
    private boolean loading;
    private boolean showing;
    private boolean started;
    private boolean callbacksRegistered;
    /**
     * Counts activities between onActivityStarted and onActivityStopped; zero means the app is in
     * the background.
     */
    private int startedActivities;

    private AppOpenAdManager() {
    }

    /** Restarts app-open ads with the configuration given last. */
    public static void startAds() {
        // Does nothing before the first startAds call, since there is no configuration to reuse
        // then.
        if (INSTANCE.configuration != null) {
            INSTANCE.startAds(INSTANCE.configuration, null);
        }
    }

    public static void stopAds() {
        INSTANCE.started = false;
        INSTANCE.loadedAd = null;
    }

    /** Debug menu entry: tells whether an app-open ad is loaded. */
    public static void onDebugPreferenceClick(Activity host, Preference preference) {
        AppOpenAdManager manager = INSTANCE;
        // The checks run in order, so isAdAvailable is only reached while started, and startAds
        // sets started together with the configuration.
        String state = !manager.started ? "stopped" : manager.isAdAvailable() ? "ad loaded" : manager.loading ? "loading" : "no ad";
        Toast.makeText(host, "App open ads: " + state, Toast.LENGTH_SHORT).show();
    }

    /** Runs each time an app-open ad is shown. */
    public void setShowCallback(Runnable showCallback) {
        this.showCallback = showCallback;
    }

    /** Starts app-open ads; the activity argument is not needed and may be null. */
    public void startAds(AppOpenAdConfiguration configuration, Activity activity) {
        this.configuration = configuration;
        this.started = true;
        // Keeps repeated startAds calls from registering this object twice, which would count
        // every activity start and stop twice.
        if (!callbacksRegistered) {
            ApplicationHolder.getApplication().registerActivityLifecycleCallbacks(this);
            callbacksRegistered = true;
        }
        loadAd();
    }

    private boolean isAdAvailable() {
        if (loadedAd == null) {
            return false;
        }
        long ageMillis = SystemClock.elapsedRealtime() - loadedAtMillis;
        // The minutes are multiplied as a long so large values cannot overflow int. For 240
        // minutes the limit is 14,400,000 ms, so an ad loaded 14,400,001 ms ago counts as expired.
        // elapsedRealtime keeps counting while the device sleeps.
        return ageMillis < configuration.expirationMinutes * 60_000L;
    }

    private void loadAd() {
        // Only one load runs at a time, and no load starts while a fresh ad is held. An expired ad
        // fails isAdAvailable, so a new load may start and replaces it when done.
        if (!started || loading || isAdAvailable()) {
            return;
        }
        loading = true;
        AppOpenAd.load(ApplicationHolder.getApplication(), configuration.adUnitId, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        loading = false;
                        loadedAd = ad;
                        loadedAtMillis = SystemClock.elapsedRealtime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        loading = false;
                    }
                });
    }

    private void showAdIfAvailable(Activity activity) {
        if (!started || showing) {
            return;
        }
        if (!isAdAvailable()) {
            loadAd();
            return;
        }
        AppOpenAd ad = loadedAd;
        // The ad is taken out of loadedAd before show, so the same ad is never shown twice.
        // showing blocks another show until this ad is dismissed or fails.
        loadedAd = null;
        showing = true;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (showCallback != null) {
                    showCallback.run();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                showing = false;
                // Preloads the next ad for the following return to the foreground.
                loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                showing = false;
                loadAd();
            }
        });
        ad.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        // Only the first started activity marks a return from the background. Moving between
        // activities keeps the count above zero, so no ad is shown then.
        if (startedActivities == 1) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at zero because activities started before registration can report stops that
        // were never counted.
        startedActivities = Math.max(0, startedActivities - 1);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
