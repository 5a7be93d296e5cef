/*
 * Analytics events for background data use. Both events share the name DiagnosticBackgroundDataUse
 * and differ only in their status parameter, startPanic or panicWarning. TrafficMonitor2 reports
 * them as its traffic thresholds are crossed.
 */
package app.traffic;

import analytics.AdEvent;
import analytics.EventParam;

public final class DiagnosticEvents {
    public static final DiagnosticEvents.BackgroundDataEvent startPanic = new DiagnosticEvents.BackgroundDataEvent("startPanic");
    public static final DiagnosticEvents.BackgroundDataEvent panicWarning = new DiagnosticEvents.BackgroundDataEvent("panicWarning");

    public static final class BackgroundDataEvent extends AdEvent {
        public BackgroundDataEvent(String status) {
            super("DiagnosticBackgroundDataUse", new EventParam<>(status, "status"));
        }
    }
}
