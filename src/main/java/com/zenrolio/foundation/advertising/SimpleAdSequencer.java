/*
 * Drives banner requests as a chain of state actions. The constructor schedules the first request
 * with no delay, and each request schedules the next one after the refresh interval.
 * BaseAdSequencer schedules and runs these actions.
 */
package com.zenrolio.foundation.advertising;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.advertising.mediation.IAdUnitMediator;

import logging.LibraryLoader;
import logging.LogLevel;

/** Asks the mediator for a banner at once and then again every refresh interval, while ads run. */
public class SimpleAdSequencer extends BaseAdSequencer {

    private final int refreshIntervalMillis;

    public SimpleAdSequencer(IAdUnitMediator adUnitMediator, int refreshIntervalSeconds,
                             IAdExecutionContext executionContext, IAdDiagnostics adDiagnostics) {
        super(executionContext, LibraryLoader.getLogger("SimpleAdSequencer", LogLevel.Info), adDiagnostics, adUnitMediator);
        // Intervals below one second are raised to one: 0 or -5 seconds gives 1000 ms, and 30
        // gives 30000 ms. This keeps the chain from rescheduling itself with no delay.
        this.refreshIntervalMillis = Math.max(refreshIntervalSeconds, 1) * 1000;
        moveNextState(new RequestAdAction(), 0);
    }

    private final class RequestAdAction extends StateAction {
        RequestAdAction() {
            super("Request ad");
        }

        @Override
        public void Invoke() {
            adUnitMediator.requestAds();
            // Each run queues a fresh action, so requests repeat every refreshIntervalMillis for
            // as long as the chain keeps running.
            moveNextState(new RequestAdAction(), refreshIntervalMillis);
        }
    }
}
