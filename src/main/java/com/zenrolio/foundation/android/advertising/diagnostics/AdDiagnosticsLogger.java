/*
 * Routes ad lifecycle events (preparing, searching, sequencer, provider status, displaying) into a
 * logging chain built once by start from an AdLoggingConfig. start builds a local logger (an
 * optional file logger combined with a formatted logger) and a throttled remote sink, registers
 * them under "local" and "remote" in a RoutingLogger, and attaches per-name filters. Each
 * IAdDiagnostics method checks enabled first, and start sets enabled only after the loggers exist,
 * so events before start are dropped. requestSave drives periodic flushing of the file logger.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.android.ZenrolioApplication;

import text.Strings;

import ads.logging.CompositeLogger;
import ads.logging.DiagnosticsLogger;
import ads.logging.FilterMatcher;
import ads.logging.FormattedLogger;
import ads.logging.LogcatLogger;
import ads.logging.RoutingLogger;

import app.adlog.AdLogger;
import app.adlog.FlushTask;

import app.observable.StringHelper;

import plan.PlanIndex;

import logging.LibraryLoader;
import logging.Logger;
import logging.LogLevel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

public final class AdDiagnosticsLogger implements IAdDiagnostics {

    /**
     * Each of these fields is null until start runs; fileLogger stays null unless the config
     * enables the local file logger and creating the file succeeds.
     */
    public volatile DiagnosticsLogger localLogger;
    public volatile LogcatLogger remoteSink;
    public volatile AdLogger fileLogger;
    public volatile RoutingLogger logger;

    /**
     * Refers to the same RoutingLogger as logger once start has run; all event methods log through
     * this one.
     */
    public volatile RoutingLogger activeLogger;
    public volatile boolean enabled;
    /**
     * start replays this many save requests after enabling.
     */
    public volatile int pendingSaves;

    public static final Logger log = LibraryLoader.getLogger("AdLogging", LogLevel.Info);

    /**
     * Appends " (variant)" only when variant is non-null, so a null variant yields the provider
     * name alone.
     */
    public static String formatStatus(String providerName, String variant) {
        return PlanIndex.startBuilder(providerName).append(variant == null ? "" : Strings.concat(" (", variant, ")")).toString();
    }

    /**
     * Any ad type other than interstitial, native or banner maps to a null category, and that null
     * is passed on to the logger.
     */
    public static LogCategory categoryFor(AdType adType) {
        switch (adType) {
            case INTERSTITIAL:
                return LogCategory.InterstitialStatus;
            case NATIVE:
                return LogCategory.NativeStatus;
            case BANNER:
                return LogCategory.Status;
            default:
                return null;
        }
    }

    public static volatile AdDiagnosticsLogger instance;

    /**
     * Double-checked locking; the volatile instance field lets the first unsynchronized read see a
     * fully built object.
     */
    public static AdDiagnosticsLogger getInstance() {
        if (instance == null) {
            synchronized (AdDiagnosticsLogger.class) {
                if (instance == null) {
                    instance = new AdDiagnosticsLogger();
                }
            }
        }

        return instance;
    }

    @Override
    public void beginPreparingAd(AdType adType) {
        if (enabled) {
            activeLogger.log(categoryFor(adType), "Preparing ad", 0);
        }
    }

    @Override
    public void setAdProviderFailedStatus(AdType adType, String providerName, String message) {
        // The message is joined with the provider name even when logging is off, because the join
        // runs before the enabled check.
        message = Strings.concatWith(message, " - ", providerName);
        if (enabled) {
            activeLogger.log(categoryFor(adType), message, 0);
        }
    }

    @Override
    public void setAdProviderStatus(AdType adType, String providerName, String variant, String message) {
        // Passes the formatted "provider (variant)" string as the provider name, so the logged
        // line is the message joined with that formatted name.
        if (enabled) {
            setAdProviderFailedStatus(adType, formatStatus(providerName, variant), message);
        }
    }

    @Override
    public void setAdSearchStatus(AdType adType, String placementGroupName, String placementName) {
        // The group is prefixed as "group: " only when it is non-null; a null group leaves just
        // the placement name.
        String message = Strings.appendConcat(new StringBuilder(), placementGroupName != null ? placementGroupName + ": " : "", placementName);

        if (enabled) {
            activeLogger.log(categoryFor(adType), "Searching ad: " + message, 0);
        }
    }

    @Override
    public void setAdSequencerStatus(AdType type, String sequence) {
        if (enabled) {
            activeLogger.log(categoryFor(type), "sequencer: " + sequence, 0);
        }
    }

    @Override
    public void setCurrentlyDisplayingAd(AdType adType, String providerName, String variant) {
        if (enabled) {
            activeLogger.log(categoryFor(adType), "Displaying ad for " + formatStatus(providerName, variant), 0);
        }
    }

    public synchronized void start(AdLoggingConfig config) {
        // A second call after a successful start, or any call with a disabled config, does
        // nothing, so the first accepted config fixes the logging setup.
        if (enabled || !config.enabled) {
            return;
        }

        // Zero means not configured and falls back to 300, so by default the remote sink forwards
        // at most one message every 300 seconds.
        int remoteThrottleSeconds = config.remoteThrottleSeconds != 0 ? config.remoteThrottleSeconds : 300;

        Context context = ZenrolioApplication.getInstance().getApplicationContext();

        // A failed file creation is only logged; start continues without file logging.
        try {
            if (config.localFileLoggerEnabled) {
                fileLogger = new AdLogger(context);
            }
        } catch (IOException e) {
            log.error("Failed to create file for storing ad logs", e);
        }

        DiagnosticsLogger adLogger = new FormattedLogger(ZenrolioApplication.getErrorReporter());

        localLogger = fileLogger != null ? new CompositeLogger(fileLogger, adLogger) : adLogger;
        remoteSink = new LogcatLogger(ZenrolioApplication.getErrorReporter());

        Map<String, DiagnosticsLogger> loggersByName = new HashMap<>();

        loggersByName.put("local", localLogger);
        // Only the remote route is throttled; local messages reach the file and formatted loggers
        // without a time limit.
        loggersByName.put("remote", new ThrottledAdLogger(remoteSink, remoteThrottleSeconds));

        logger = new RoutingLogger(loggersByName);
        activeLogger = logger;

        List<LogCategory> requestedCategories = new ArrayList<>();
        if (config.filters != null) {
            boolean includeAll = false;

            Set<String> categoryNames = new HashSet<>();
            // Only "local" and "remote" entries are scanned; a filter with an empty key selects
            // every category and stops the scan, and null filters are skipped.
            for (Map.Entry<String, List<AdLoggingConfig.Filter>> entry : config.filters.entrySet()) {
                if (includeAll || entry == null) {
                    continue;
                }

                if (!"local".equals(entry.getKey()) && !"remote".equals(entry.getKey())) {
                    continue;
                }

                List<AdLoggingConfig.Filter> filters = entry.getValue();

                for (AdLoggingConfig.Filter filter : filters) {
                    if (filter == null) {
                        continue;
                    }

                    if (StringHelper.isEmpty(filter.key)) {
                        includeAll = true;
                        break;
                    }

                    if (filter.optional && StringHelper.isEmpty(null) && StringHelper.isEmpty(filter.extra)) {
                        continue;
                    }

                    categoryNames.add(filter.key);
                }
            }

            // Matches categories by their text, so a filter key must equal a LogCategory name
            // exactly to select it.
            for (LogCategory category : LogCategory.values()) {
                if (includeAll || categoryNames.contains(category.toString())) {
                    requestedCategories.add(category);
                }
            }
        }

        // Attach the configured filters to each named logger
        RoutingLogger routingLogger = logger;
        Map<DiagnosticsLogger, FilterMatcher> matchers = new HashMap<>();
        // Gives each registered logger a FilterMatcher built from the filter list stored under the
        // same name; loggers whose names have no list in the config get no matcher.
        for (Map.Entry<String, DiagnosticsLogger> entry : routingLogger.loggersByName.entrySet()) {
            String name = entry.getKey();
            DiagnosticsLogger target = entry.getValue();
            if (!TextUtils.isEmpty(name) && target != null && config.filters != null) {
                List<AdLoggingConfig.Filter> filters = config.filters.get(name);
                if (filters != null) {
                    matchers.put(target, new FilterMatcher(filters, routingLogger.patternCache));
                }
            }
        }
        routingLogger.filtersByLogger = Collections.unmodifiableMap(matchers);

        // Set last so no event method can reach activeLogger before the routing and filters are in
        // place.
        enabled = true;

        // Replays save requests recorded before start so each one still counts toward
        // the file logger's readyCount.
        if (pendingSaves > 0) {
            // requestSave does not check enabled, so the replay relies on fileLogger having been
            // set above; without a file logger the replayed requests have no effect.
            for (int i = 0; i < pendingSaves; i++) {
                requestSave();
            }
        }
    }

    /**
     * Locks on the file logger itself so concurrent requests agree on whether this is the first
     * one; e.g. three requests send one save message, start one timer, and leave readyCount at 3.
     */
    public void requestSave() {
        if (fileLogger != null) {
            AdLogger adLogger = fileLogger;
            synchronized (adLogger) {
                // The first request triggers a save and starts saving the logs every minute
                if (adLogger.readyCount == 0) {
                    Handler handler = adLogger.handler;
                    handler.sendMessage(Message.obtain(handler, 1));
                    // Both the first delay and the repeat period are 60000 ms.
                    new Timer("save_ad_logs").schedule(new FlushTask(adLogger), 60000L, 60000L);
                }
                adLogger.readyCount++;
            }
        }
    }
}
