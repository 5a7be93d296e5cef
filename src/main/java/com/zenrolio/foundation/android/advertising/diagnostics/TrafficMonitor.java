/*
 * Measures how many bytes this app's uid sends and receives between each resume and the following
 * pause of the application lifecycle and reports that amount as a size bucket in an analytics
 * event. start registers the lifecycle observer once; onResume stores the baselines and onPause
 * computes the difference from them.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import android.net.TrafficStats;
import android.os.Process;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import analytics.EventParam;
import analytics.RedistributionEvent;
import analytics.UsageLogger;

import app.platform2.PlatformSpecific;

import com.zenrolio.foundation.android.ZenrolioApplication;

public final class TrafficMonitor {

    /**
     * Not assigned anywhere in this class.
     */
    public static TrafficMonitor instance;

    public final int uid;
    public long rxBaseline;
    public long txBaseline;
    /**
     * Set before the support check, so on devices without per-uid counters later calls still
     * return at once without retrying.
     */
    public boolean started;

    public TrafficMonitor() {
        uid = Process.myUid();
    }

    public void start() {
        if (started) {
            return;
        }

        started = true;

        // TrafficStats returns -1 when per-uid counts are unsupported, and then no observer is
        // registered.
        if (TrafficStats.getUidRxBytes(uid) == -1 || TrafficStats.getUidTxBytes(uid) == -1) {
            return;
        }

        ZenrolioApplication.getInstance().lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
            }

            @Override
            public void onStart(LifecycleOwner owner) {
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                // These baselines are the reference point for the next onPause; before the first
                // resume they are 0, so the difference would be the uid's total traffic.
                rxBaseline = TrafficStats.getUidRxBytes(uid);
                txBaseline = TrafficStats.getUidTxBytes(uid);
            }

            // Reports the traffic used since the last resume, grouped into size buckets
            @Override
            public void onPause(LifecycleOwner owner) {
                long rx = TrafficStats.getUidRxBytes(uid);
                long tx = TrafficStats.getUidTxBytes(uid);
                // Received and sent bytes are added together into one total.
                long bytes = (rx - rxBaseline) + (tx - txBaseline);

                String bin;
                // Bucket bounds run 200Kb, 500Kb, 1Mb, then 2, 3, 5, 8, 13, 21, 34, 55, 89 and
                // 144Mb, with 1Kb = 1024 bytes; e.g. 1,500,000 bytes is at least 1,048,576 and
                // below 2,097,152, so it falls in "1-2Mb".
                if (bytes < 200L * 1024L) {
                    bin = "0-200Kb";
                } else if (bytes < 500L * 1024L) {
                    bin = "200-500Kb";
                } else if (bytes < 1024L * 1024L) {
                    bin = "500Kb-1Mb";
                } else if (bytes < 2 * 1024L * 1024L) {
                    bin = "1-2Mb";
                } else if (bytes < 3 * 1024L * 1024L) {
                    bin = "2-3Mb";
                } else if (bytes < 5 * 1024L * 1024L) {
                    bin = "3-5Mb";
                } else if (bytes < 8 * 1024L * 1024L) {
                    bin = "5-8Mb";
                } else if (bytes < 13 * 1024L * 1024L) {
                    bin = "8-13Mb";
                } else if (bytes < 21 * 1024L * 1024L) {
                    bin = "13-21Mb";
                } else if (bytes < 34 * 1024L * 1024L) {
                    bin = "21-34Mb";
                } else if (bytes < 55 * 1024L * 1024L) {
                    bin = "34-55Mb";
                } else if (bytes < 89 * 1024L * 1024L) {
                    bin = "55-89Mb";
                } else if (bytes < 144 * 1024L * 1024L) {
                    bin = "89-144Mb";
                } else {
                    bin = ">144Mb";
                }

                UsageLogger logger = PlatformSpecific.getInstance().getLogger();
                // Sends the bucket label, not the byte count, as the event parameter.
                logger.trackEvent(new RedistributionEvent("DiagnosticSessionDataUse", new EventParam<>(bin, "result")));
            }

            @Override
            public void onStop(LifecycleOwner owner) {
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
            }
        });
    }
}
