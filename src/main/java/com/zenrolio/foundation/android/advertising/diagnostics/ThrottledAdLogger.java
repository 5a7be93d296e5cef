/*
 * Passes ad log messages to a delegate at most once per interval and logs a warning for each
 * message it drops.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import ads.logging.DiagnosticsLogger;

import logging.LibraryLoader;
import logging.Logger;
import logging.LoggerImpl;
import logging.LogLevel;

import timing.Clock;

public final class ThrottledAdLogger implements DiagnosticsLogger {
    public final DiagnosticsLogger delegate;
    public final int intervalSeconds;
    /**
     * Starts at 0, so the first message is forwarded whenever the clock is past the interval.
     */
    public long lastLogTime;

    public static final Logger log = LibraryLoader.getLogger("ThrottledAdLogger", LogLevel.Info);

    public ThrottledAdLogger(DiagnosticsLogger delegate, int minIntervalSeconds) {
        this.delegate = delegate;
        this.intervalSeconds = minIntervalSeconds;
    }

    @Override
    public void log(LogCategory category, String message, int dummy) {
        long now = Clock.currentTimeMillis();
        long diff = now - lastLogTime;
        // The interval is converted to milliseconds, e.g. 300 seconds gives 300000. Dropped
        // messages leave lastLogTime alone, so the window is measured from the last forwarded
        // message.
        if (diff < intervalSeconds * 1000) {
            LoggerImpl impl = log.impl;
            if (impl.enabled) {
                impl.log("WARN", "Discarding ad log message: %s: %s: %s", category, null, message);
            }
            return;
        }

        delegate.log(category, message, dummy);
        lastLogTime = now;
    }
}
