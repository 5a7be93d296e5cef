/*
 * Adapts the shared InterstitialController to IInterstitialAds for one activity. The first
 * mediator constructed creates the controller from its configuration map and stores both in static
 * fields, and later mediators reuse them. showAd checks controller state, subscription status and
 * a per-ad-unit frequency cap before asking a slot's dispatcher to show, and reports refusals
 * after the configuration lookup through the closing callback. start and stop resume or pause the
 * shared slots, and the suspended flag set by stop blocks isAdLoaded and showAd until start runs
 * again.
 */
package app.ads3;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.t_2;

import adcontrol.IInterstitialAds;
import ads.interstitial.InterstitialAdShowLogger;
import adunit.AdUnitConfig;
import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.AdsDispatcher;
import com.zenrolio.foundation.android.advertising.integration.interstitial.AdShowListenerWrapper;
import com.zenrolio.foundation.android.advertising.integration.interstitial.BaseInterstitialAds;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdConfig;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdSlot;
import com.zenrolio.foundation.android.advertising.integration.interstitial.ResetFlagAdShowListener;
import com.zenrolio.foundation.android.ApplicationHolder;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;
import com.zenrolio.foundation.android.debug.DebugMenu;

import billing.SubscriptionService;
import callbacks.Action;
import callbacks.ActivityLifecycleCallbacksAdapter;
import app.platform2.PlatformSpecific;
import settings.PlatformSettings;
import settings.PreferenceSettings;
import time.Clock;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows interstitial ads for an activity through the shared InterstitialController.
 */
public final class InterstitialMediator implements IInterstitialAds {
    public final Activity activity;
    /**
     * The constructor sets this to the shared static instance, so all mediators share its
     * suspended flag, slots and show times.
     */
    public InterstitialController controller;
    /**
     * This mediator's own map, used only for the first lookup in showAd; ad unit lookups use the
     * static map the controller was created from.
     */
    public final Map<String, InterstitialAdConfig> configs;

    /**
     * Logs through InterstitialAdShowLogger and then invokes onClosed on both dismissal and error,
     * so showAd's refusals after the config check reach the caller as onClosed, not onNotShown.
     */
    public static final class AdCallback extends InterstitialAdShowLogger {
        public final Action onClosed;

        public AdCallback(String str, InterstitialAdConfig config, Action action) {
            super(str, config);
            this.onClosed = action;
        }

        @Override
        public final void onDismiss(AdInfo adInfo) {
            super.onDismiss(adInfo);
            onClosed.Invoke();
        }

        @Override
        public final void onError(String str, AdInfo adInfo) {
            super.onError(str, adInfo);
            onClosed.Invoke();
        }
    }

    /**
     * Maps passed after the controller exists are kept only in configs. Example: the first
     * mediator gets {a, b} and creates a controller with two configs; a second gets {c}, and
     * showAd("c") finds c in configs but not in the static map, so it ends with the "Unable to
     * find opportunityId c" error.
     */
    public InterstitialMediator(Activity activity, Map<String, InterstitialAdConfig> map) {
        InterstitialController interstitialController = InterstitialController.instance;
        this.controller = interstitialController;
        if (interstitialController == null) {
            if (interstitialController == null) {
                InterstitialController.adConfigs = map;
                InterstitialAdConfig[] interstitialAdConfigArr = new InterstitialAdConfig[map.size()];
                InterstitialController.adConfigs.values().toArray(interstitialAdConfigArr);
                InterstitialController.instance = new InterstitialController(interstitialAdConfigArr);
            }
            this.controller = InterstitialController.instance;
        }
        this.activity = activity;
        this.configs = map;
    }

    @Override
    public final boolean isAdLoaded(String str) {
        InterstitialController interstitialController = this.controller;
        if (interstitialController != null) {
            AdUnitConfig adUnitConfig = InterstitialController.adConfigs.get(str);
            if (adUnitConfig != null && !interstitialController.suspended) {
                String adUnitId = adUnitConfig.getAdUnitId();
                HashMap hashMap = interstitialController.slotsByAdUnitId;
                if (hashMap.get(adUnitId) == null) {
                    throw new RuntimeException("Unknown waterfall id!");
                }
                AdsDispatcher adsDispatcher = ((InterstitialAdSlot) hashMap.get(adUnitConfig.getAdUnitId())).dispatcher;
                if (adsDispatcher != null && adsDispatcher.isAdLoaded()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void showAd(String opportunityId, String placement, Action onNotShown, Action onClosed) {
        InterstitialController interstitialController = this.controller;
        if (interstitialController == null) {
            // In debug mode a call before the controller exists throws; otherwise the caller just
            // gets onNotShown.
            if (((PlatformSettings) PlatformSpecific.getInstance()).isDebugMode()) {
                throw new UnsupportedOperationException("Got call to show interstitial ad '" + opportunityId
                        + "' when controller is not initialized!");
            }
            onNotShown.Invoke();
            return;
        }
        InterstitialAdConfig config = this.configs.get(opportunityId);
        if (config == null) {
            Log.w("InterstitialMediator", "No ad configuration found for opportunityId: ".concat(opportunityId));
            onNotShown.Invoke();
            return;
        }
        String adName = placement == null ? opportunityId : placement;
        AdCallback callback = new AdCallback(adName, config, onClosed);
        InterstitialAdConfig adConfig = InterstitialController.adConfigs.get(opportunityId);
        if (adConfig != null) {
            if (interstitialController.suspended) {
                callback.onError("Interstitial ads is stopped.", AdInfo.EmptyInfo);
            } else {
                // When the subscription status says ads should not be shown, the request ends as
                // an error, which still triggers onClosed.
                if (!SubscriptionService.Companion.getInstance().adsStatus.shouldShowAds()) {
                    callback.onError("Already purchased", AdInfo.EmptyInfo);
                } else {
                    InterstitialAdSlot slot = (InterstitialAdSlot) interstitialController.slotsByAdUnitId.get(adConfig.getAdUnitId());
                    if (slot == null) {
                        throw new RuntimeException("Unknown waterfall id!");
                    }
                    // The cap check is skipped only when the debug menu is on and its preference
                    // disables the interstitial frequency cap.
                    if (!DebugMenu.INSTANCE.isEnabled()
                            || !new PreferenceSettings().getBoolean("DEBUG_MENU_DISABLE_FREQ_CAP_INTER", false)) {
                        AdsDispatcher adsDispatcher = slot.dispatcher;
                        // The cap applies only when an ad is loaded and this ad unit has a
                        // recorded show time; otherwise control falls through to the show attempt.
                        if (adsDispatcher != null && adsDispatcher.isAdLoaded()) {
                            HashMap lastShownTimes = interstitialController.lastShownTimes;
                            if (lastShownTimes.containsKey(adConfig.getAdUnitId())) {
                                // The time since the last show is divided down to whole seconds.
                                // Example: a 60 s cap and a show 45,900 ms ago give 45 elapsed and
                                // 15 remaining, so the request is refused.
                                long elapsedSeconds = (Clock.now() - (Long) lastShownTimes.get(adConfig.getAdUnitId())) / 1000L;
                                if (elapsedSeconds < adConfig.getFrequencyCapSeconds()) {
                                    long remainingSeconds = adConfig.getFrequencyCapSeconds() - elapsedSeconds;
                                    if (DebugMenu.INSTANCE.isEnabled()) {
                                        if (DebugMenu.INSTANCE.isTestInterstitialAds()) {
                                            Toast.makeText(ApplicationHolder.getApplication(),
                                                    "Frequency cap, wait another " + remainingSeconds + " seconds", 0).show();
                                        }
                                    }
                                    BaseInterstitialAds.LOG.debug(remainingSeconds,
                                            "Not showing Interstitial Ad, frequency cap reached, wait another %d seconds");
                                    callback.onError("Failed to show due to frequency cap", AdInfo.EmptyInfo);
                                    return;
                                }
                            }
                        }
                    }
                    Application application = ApplicationHolder.getApplication();
                    ActivityLifecycleCallbacksAdapter lifecycleCallbacks = interstitialController.activityCallbacks;
                    // Unregistering before registering keeps the controller's lifecycle callbacks
                    // registered once, however many times showAd runs.
                    application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
                    ApplicationHolder.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
                    // The wrapper ties the callback to the controller and ad config, and a missing
                    // dispatcher is reported through it as an error rather than thrown.
                    AdShowListenerWrapper listener = new AdShowListenerWrapper(interstitialController,
                            callback, adConfig);
                    if (slot.dispatcher == null) {
                        listener.onError("Interstitial ads not initialized yet (called too early).", AdInfo.EmptyInfo);
                    } else {
                        UnwantedStartActivityDetector.getInstance().disabled = true;
                        slot.dispatcher.showAd(new ResetFlagAdShowListener(listener));
                    }
                }
            }
        } else {
            callback.onError("Unable to find opportunityId ".concat(opportunityId), AdInfo.EmptyInfo);
        }
    }

    @Override
    public final void start() {
        InterstitialController interstitialController = this.controller;
        if (interstitialController != null) {
            Map<String, InterstitialAdConfig> map = InterstitialController.adConfigs;
            int size = map.size();
            InterstitialAdConfig[] interstitialAdConfigArr = new InterstitialAdConfig[size];
            map.values().toArray(interstitialAdConfigArr);
            if (interstitialController.suspended) {
                interstitialController.suspended = false;
                interstitialController.resumeAll();
                return;
            }
            // First start path: each configured ad unit's slot is bound to this activity and
            // unfrozen; a missing slot throws.
            for (int i = 0; i < size; i++) {
                AdUnitConfig adUnitConfig = interstitialAdConfigArr[i];
                String adUnitId = adUnitConfig.getAdUnitId();
                HashMap hashMap = interstitialController.slotsByAdUnitId;
                if (hashMap.get(adUnitId) == null) {
                    throw new RuntimeException("Unknown waterfall id!");
                }
                InterstitialAdSlot interstitialAdSlot = (InterstitialAdSlot) hashMap.get(adUnitConfig.getAdUnitId());
                interstitialAdSlot.activity = this.activity;
                // A lastShownTime of 0 marks a slot not yet started; it is stamped with now and
                // the task is posted to run no earlier than 1500 ms after slot creation. Example:
                // created 400 ms ago gives 1100 ms, created 2000 ms ago gives max(0, -500) = 0.
                if (interstitialAdSlot.lastShownTime == 0L) {
                    interstitialAdSlot.lastShownTime = Clock.now();
                    long max = Math.max(0L, 1500L - (interstitialAdSlot.lastShownTime - interstitialAdSlot.createdTime));
                    // new Handler() binds to the calling thread's Looper, so start must be called
                    // on a thread that has one, such as the main thread.
                    new Handler().postDelayed(new t_2(interstitialAdSlot, 11), max);
                } else {
                    AdsDispatcher adsDispatcher = interstitialAdSlot.dispatcher;
                    if (adsDispatcher != null && adsDispatcher.isPaused()) {
                        interstitialAdSlot.dispatcher.resume();
                    }
                }
                interstitialAdSlot.frozen = false;
            }
        }
    }

    @Override
    public final void stop() {
        InterstitialController interstitialController = this.controller;
        if (interstitialController != null) {
            interstitialController.suspended = true;
            interstitialController.pauseAll();
        }
    }
}
