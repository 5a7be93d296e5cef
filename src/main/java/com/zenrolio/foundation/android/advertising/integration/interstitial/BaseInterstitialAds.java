/*
 * Owns one InterstitialAdSlot per configured ad unit and pauses or resumes their dispatchers with
 * the application's lifecycle. The constructor builds the slots on one shared ExecutionContext,
 * stores them by ad unit id and registers a LifecycleRelay, which calls pauseAll and resumeAll
 * unless suspended is set. AdShowListenerWrapper uses lastShownTimes to record display times and
 * removes activityCallbacks when an ad ends. The static block adds a debug menu switch for
 * disabling the interstitial frequency cap.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import android.app.Activity;

import androidx.fragment.app.r_2;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.foundation.advertising.provider.content.AdsDispatcher;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdsDispatcher;
import com.zenrolio.foundation.android.ZenrolioApplication;
import com.zenrolio.foundation.android.debug.DebugMenu;

import java.util.HashMap;
import java.util.Map;

import advertising.ProviderRegistry;

import callbacks.ActivityLifecycleCallbacksAdapter;

import execution.ExecutionContext;

import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

public class BaseInterstitialAds {

    public static final Logger LOG;

    /**
     * Maps an ad unit id to the time it was last displayed, as written by
     * AdShowListenerWrapper.onDisplay.
     */
    public final HashMap lastShownTimes = new HashMap();

    /**
     * Maps an ad unit id to its slot. If the constructor gets a duplicate id, the later slot
     * replaces the earlier one.
     */
    public final HashMap slotsByAdUnitId;

    /**
     * AdShowListenerWrapper removes these callbacks from the application when an ad is dismissed
     * or fails.
     */
    public final ActivityLifecycleCallbacksAdapter activityCallbacks = new ActivityLifecycleCallbacksAdapter() {
        @Override
        public final void onActivityPaused(Activity activity) {
            // Close a still open activity whose class name starts with a registered prefix
            String name = activity.getClass().getName();
            for (Object item : ProviderRegistry.namespaceMap.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                if (!name.startsWith((String) entry.getKey())) {
                    continue;
                }
                if (!activity.isFinishing()) {
                    LOG.info("Manually closing activity ".concat(name));
                    activity.finish();
                }
                // Stops at the first matching prefix whether or not finish was called, so a class
                // that matches several prefixes is handled once.
                break;
            }
        }
    };

    /**
     * When true, LifecycleRelay skips pausing and resuming, but pauseAll and resumeAll can still
     * be called directly.
     */
    public boolean suspended = false;

    static {
        LOG = LibraryLoader.getLogger("BaseInterstitialAds", LogLevel.Info);
        DebugMenu.MenuCategory category = DebugMenu.adsCategory;
        DebugMenu.INSTANCE.addSwitch(category, "Disable frequency cap for Interstitial", null, "DEBUG_MENU_DISABLE_FREQ_CAP_INTER", null);
    }

    public BaseInterstitialAds(InterstitialAdConfig... adConfigs) {
        // At least one config is required, since with none there would be no slot.
        if (adConfigs.length == 0) {
            throw new RuntimeException("No interstitial configurations were provided!");
        }
        slotsByAdUnitId = new HashMap();
        // This one execution context is shared by every slot made below.
        ExecutionContext executionContext = new ExecutionContext();
        for (InterstitialAdConfig config : adConfigs) {
            InterstitialAdSlot interstitialSlot = new InterstitialAdSlot(config, executionContext, LOG);
            interstitialSlot.callback = new r_2(this, 9);
            slotsByAdUnitId.put(config.getAdUnitId(), interstitialSlot);
        }

        ZenrolioApplication app = ZenrolioApplication.getInstance();
        LifecycleRelay lifecycleObserver =
                new LifecycleRelay(this);

        app.lifecycle.addObserver(lifecycleObserver);
    }

    public final void pauseAll() {
        for (Object item : slotsByAdUnitId.entrySet()) {
            InterstitialAdSlot slot = (InterstitialAdSlot) ((Map.Entry) item).getValue();
            // Slots start frozen, so a slot is touched only after its flag is cleared. A null
            // dispatcher means start has not run yet.
            if (slot.frozen) {
                continue;
            }
            AdsDispatcher dispatcher = slot.dispatcher;
            if (dispatcher != null) {
                dispatcher.pause();
            }
        }
    }

    public final void resumeAll() {
        for (Object item : slotsByAdUnitId.entrySet()) {
            InterstitialAdSlot slot = (InterstitialAdSlot) ((Map.Entry) item).getValue();
            if (slot.frozen) {
                continue;
            }
            InterstitialAdsDispatcher dispatcher = slot.dispatcher;
            if (dispatcher != null) {
                dispatcher.resume();
            }
        }
    }

    /**
     * Observes the application lifecycle and acts only on pause and resume; all other events are
     * ignored.
     */
    static class LifecycleRelay implements DefaultLifecycleObserver {
        public final BaseInterstitialAds ads;

        public LifecycleRelay(BaseInterstitialAds baseInterstitialAds) {
            this.ads = baseInterstitialAds;
        }

        @Override // androidx.lifecycle.DefaultLifecycleObserver
        public final void onCreate(LifecycleOwner lifecycleOwner) {
        }

        @Override // androidx.lifecycle.DefaultLifecycleObserver
        public final void onDestroy(LifecycleOwner lifecycleOwner) {
        }

        @Override // androidx.lifecycle.DefaultLifecycleObserver
        public final void onPause(LifecycleOwner lifecycleOwner) {
            if (this.ads.suspended) {
                return;
            }
            this.ads.pauseAll();
        }

        @Override // androidx.lifecycle.DefaultLifecycleObserver
        public final void onResume(LifecycleOwner lifecycleOwner) {
            if (this.ads.suspended) {
                return;
            }
            this.ads.resumeAll();
        }

        @Override // androidx.lifecycle.DefaultLifecycleObserver
        public final void onStart(LifecycleOwner lifecycleOwner) {
        }

        @Override // androidx.lifecycle.DefaultLifecycleObserver
        public final void onStop(LifecycleOwner lifecycleOwner) {
        }
    }
}
