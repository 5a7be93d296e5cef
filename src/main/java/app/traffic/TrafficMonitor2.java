/*
 * Watches this app's network traffic while the app is in the background and escalates as the
 * volume grows. Each sample comes from a TrafficSampleTask on the timer. Once the app leaves the
 * foreground, the first sample records a baseline of the uid's received and transmitted byte
 * counters, and later samples compare against it in checkTraffic(). As the total grows, the
 * monitor writes an info log, then a startPanic event, then a panicWarning event, and finally a
 * fatal log followed by a delayed process exit. Returning to the foreground drops the baseline and
 * re-arms the two events.
 */
package app.traffic;

import android.net.TrafficStats;

import analytics.UsageLogger;

import androidx.lifecycle.Lifecycle;

import app.observable.StringHelper;

import com.zenrolio.foundation.android.BaseApplication;

import java.util.Timer;

import logging.LogFactory;
import logging.LogLevel;
import logging.Logger;
import logging.LoggerImpl;
import logging.StackTraceBuilder;

public final class TrafficMonitor2 {
    public static TrafficMonitor2 instance;
    public static final Logger logger;
    public Timer timer;
    public TrafficSampleTask task;
    /**
     * True once a background baseline exists; it is cleared when the app is started again, so the
     * next background sample takes a fresh baseline.
     */
    public volatile boolean sampling;
    public long initialRxBytes;
    public long initialTxBytes;
    /**
     * Total bytes at the last info log, so the next log comes only after more than 25,000 further
     * bytes.
     */
    public long lastReportedBytes;
    public volatile boolean panicStarted;
    public volatile boolean warningShown;
    /**
     * Set to true in the constructor; the shutdown branch runs only while it is true.
     */
    public volatile boolean monitoring;
    public final int uid;

    static {
        LogLevel level = LogLevel.Info;
        logger = LogFactory.getLogger("BackgroundTrafficMonitor", level);
    }

    public TrafficMonitor2() {
        this.monitoring = true;
        this.uid = android.os.Process.myUid();
    }

    /**
     * Counts are differences from the baseline. With a baseline of 1,000,000 received and 500,000
     * sent, and readings of 1,030,000 and 505,000, the total is 30,000 + 5,000 = 35,000. That
     * total logs, since 35,000 - 0 > 25,000, and it starts the panic.
     */
    public final void checkTraffic(long txBytes, long rxBytes) {
        long received = rxBytes - this.initialRxBytes;
        long transmitted = txBytes - this.initialTxBytes;
        long total = received + transmitted;
        if (total - this.lastReportedBytes > 25000L) {
            logger.info("%d bytes received and %d bytes transmitted in background", received, transmitted);
            this.lastReportedBytes = total;
        }

        // The branches exclude each other, so each call escalates by at most one step; a first
        // sample already at 60,000 bytes only starts the panic, and the warning follows on the
        // next call.
        if (!this.panicStarted && total > 10000L) {
            this.panicStarted = true;
            logger.warn("Starting panic log with %d bytes received and %d bytes transmitted in background.", received, transmitted);
            BaseApplication.getErrorReporter().trackEvent(DiagnosticEvents.startPanic);
        } else if (!this.warningShown && total > 50000L) {
            this.warningShown = true;
            logger.warn("%d bytes received and %d bytes transmitted in background!", received, transmitted);
            BaseApplication.getErrorReporter().trackEvent(DiagnosticEvents.panicWarning);
        } else if (this.monitoring && total > 200000L) {
            // task and timer must be set by now; the sample task is cancelled before the exit is
            // scheduled, so it starts no further samples.
            this.task.cancel();
            Long receivedBoxed = received;
            Long transmittedBoxed = transmitted;
            LoggerImpl impl = logger.impl;
            // The fatal message goes through the logger implementation and to the usage logger,
            // with a stack trace, only when that logger is enabled.
            if (impl.enabled) {
                impl.log("FATAL", "Shutting down... %d bytes received and %d bytes transmitted in background!", receivedBoxed, transmittedBoxed);
                UsageLogger usageLogger = LoggerImpl.getUsageLogger();
                String message = StringHelper.format("Shutting down... %d bytes received and %d bytes transmitted in background!", receivedBoxed, transmittedBoxed);
                usageLogger.logError(impl.name + " " + message, StackTraceBuilder.create(2, "FATAL"));
            }

            // Terminate the process a second after the background traffic limit is exceeded
            this.timer.schedule(new ProcessKillTask(), 1000L);
        }
    }

    /**
     * Synchronized, so the baseline and flags are updated by one sample at a time.
     */
    public final synchronized void sampleTraffic() {
        // Traffic is only measured while the app is not at least started
        if (BaseApplication.getInstance().lifecycle.lifecycleRegistry.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            // Coming back to the foreground resets the panic and warning flags only if a baseline
            // was active.
            if (this.sampling) {
                this.panicStarted = false;
                this.warningShown = false;
            }

            this.sampling = false;
        } else {
            long rxBytes = TrafficStats.getUidRxBytes(this.uid);
            long txBytes = TrafficStats.getUidTxBytes(this.uid);
            // The first background sample only records the baseline and resets the report mark;
            // checks start with the second sample.
            if (this.sampling) {
                checkTraffic(txBytes, rxBytes);
            } else {
                this.initialRxBytes = rxBytes;
                this.initialTxBytes = txBytes;
                this.lastReportedBytes = 0L;
                this.sampling = true;
            }
        }
    }
}
