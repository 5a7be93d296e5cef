/*
 * Lazily created singleton that decides whether an activity start may go ahead. A start passes
 * when the detector is disabled, when the intent carries the allow_start_activity extra, within
 * interactionTimeout milliseconds after the last markUserInteraction call, or when a whitelist
 * filter matches. Otherwise the start is logged and, if FeatureFlags is enabled, a task built from
 * the intent is posted to the main thread.
 */
package com.zenrolio.foundation.android;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;

import config.FeatureFlags;
import log.LogLevel;
import log.Logger;
import log.LoggerFactory;
import app.platform2.PlatformSpecific;

import com.zenrolio.foundation.advertising.admob.AdmobProviderIntentMatcher;
import com.zenrolio.foundation.advertising.admob.adapter.facebook.FacebookProviderIntentMatcher;

public final class UnwantedStartActivityDetector {

    public static final Logger log = LoggerFactory.create("UnwantedStartActivityDetector", LogLevel.Info);
    public static UnwantedStartActivityDetector instance;
    /**
     * Both timing fields are static and stay 0 until markUserInteraction runs, so before any
     * interaction only the other rules can allow a start.
     */
    public static long lastUserInteraction;
    public final ArrayList<WhitelistFilter> whitelistFilters;
    public boolean disabled;
    public static long interactionTimeout;
    static {
        instance = null;
    }

    public UnwantedStartActivityDetector() {
        whitelistFilters = new ArrayList<>();
        whitelistFilters.add(new FacebookProviderIntentMatcher(2));
        whitelistFilters.add(new AdmobProviderIntentMatcher(3));
    }

    public static UnwantedStartActivityDetector getInstance() {
        if (instance == null) {
            instance = new UnwantedStartActivityDetector();
        }
        return instance;
    }

    public static void markUserInteraction() {
        lastUserInteraction = SystemClock.elapsedRealtime();
        // Example: an interaction at elapsed time 50000 ms sets the window to end at 60000, so a
        // start at 58000 passes and one at 61000 needs another rule.
        interactionTimeout = 10000L;
    }

    public final boolean isAllowed(Intent intent) {
        boolean z;
        if (disabled) {
            return true;
        }
        if (intent.getBooleanExtra("allow_start_activity", false)) {
            return true;
        }
        // elapsedRealtime counts from boot and ignores wall-clock changes, so setting the clock
        // does not widen or close the window.
        if (lastUserInteraction + interactionTimeout > SystemClock.elapsedRealtime()) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return true;
        }
        Iterator<WhitelistFilter> iterator = whitelistFilters.iterator();
        while (true) {
            boolean z2 = false;
            if (!iterator.hasNext()) {
                break;
            }
            WhitelistFilter whitelistFilter = iterator.next();
            // A filter that throws is logged and counted as no match, and the next filter is still
            // tried.
            try {
                z2 = whitelistFilter.matches(intent);
            } catch (Exception e) {
                log.error("Failed checking whitelist filter for intent: " + intent, e);
            }
            if (z2) {
                z = true;
                break;
            }
        }
        if (!z) {
            log.warn("Starting intent blocked (%s).\nIntent: %s", lastUserInteraction == 0L ? "no user interaction" : (SystemClock.elapsedRealtime() - lastUserInteraction) + "ms since last user interaction", intent.toString());
            // The cast requires PlatformSpecific to hold a FeatureFlags, which is what
            // ZenrolioApplication installs.
            if (((FeatureFlags) PlatformSpecific.getInstance()).isEnabled()) {
                new Handler(Looper.getMainLooper()).post(new androidx.activity.d_2(intent, 13));
            }
        }
        return z;
    }

    public final void addFilter(WhitelistFilter filter) {
        whitelistFilters.add(filter);
    }

    public final boolean areAllAllowed(Intent[] intentArr) {
        // This stops at the first blocked intent, so later intents are not checked or logged.
        for (Intent intent : intentArr) {
            if (!isAllowed(intent)) {
                return false;
            }
        }
        return true;
    }
}
