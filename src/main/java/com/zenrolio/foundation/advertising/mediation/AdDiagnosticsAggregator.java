/*
 * Passes each diagnostics call on to every registered IAdDiagnostics, in registration order.
 * Listeners live in a copy-on-write list, so they can be added while a call is being passed on.
 * With no listeners, every call does nothing.
 */
package com.zenrolio.foundation.advertising.mediation;

import java.util.concurrent.CopyOnWriteArrayList;

/** Passes every diagnostics call on to each registered diagnostics listener (logger, debug view). */
public final class AdDiagnosticsAggregator implements IAdDiagnostics {

    /**
     * Iteration runs over a snapshot, so a listener added during a call first receives the next
     * call.
     */
    private final CopyOnWriteArrayList<IAdDiagnostics> listeners = new CopyOnWriteArrayList<>();

    public void addDiagnosticsListener(IAdDiagnostics listener) {
        // Adding the same listener again is ignored, so no listener hears a call twice.
        listeners.addIfAbsent(listener);
    }

    @Override
    public void beginPreparingAd(AdType adType) {
        // Each method follows this pattern, and an exception thrown by one listener stops the
        // listeners after it from being called.
        for (IAdDiagnostics listener : listeners) {
            listener.beginPreparingAd(adType);
        }
    }

    @Override
    public void setCurrentlyDisplayingAd(AdType adType, String providerName, String variant) {
        for (IAdDiagnostics listener : listeners) {
            listener.setCurrentlyDisplayingAd(adType, providerName, variant);
        }
    }

    @Override
    public void setAdProviderFailedStatus(AdType adType, String providerName, String message) {
        for (IAdDiagnostics listener : listeners) {
            listener.setAdProviderFailedStatus(adType, providerName, message);
        }
    }

    @Override
    public void setAdProviderStatus(AdType adType, String providerName, String variant, String message) {
        for (IAdDiagnostics listener : listeners) {
            listener.setAdProviderStatus(adType, providerName, variant, message);
        }
    }

    @Override
    public void setAdSearchStatus(AdType adType, String placementGroupName, String placementName) {
        for (IAdDiagnostics listener : listeners) {
            listener.setAdSearchStatus(adType, placementGroupName, placementName);
        }
    }

    @Override
    public void setAdSequencerStatus(AdType adType, String status) {
        for (IAdDiagnostics listener : listeners) {
            listener.setAdSequencerStatus(adType, status);
        }
    }
}
