/*
 * Runs banner rounds: requestAds scans from index 0, and the Listener callbacks act only for the
 * unit held in pending. A failure, a throwing request or an expired soft timeout resumes the scan
 * after that unit, and a delivery replaces the shown one. The pending, shown and softTimeout
 * fields are shared by the request path, the callbacks and the scheduled timeout.
 */
package com.zenrolio.foundation.advertising.mediation;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

import core.Action;

/**
 * A waterfall over the ad units in the order they were added: each round asks the first unit that takes part,
 * and on a failure or soft timeout the next one. The unit that delivers is shown and the one shown before is
 * hidden.
 */
public final class AdUnitMediator implements IAdUnitMediator, AdUnitLogic.Listener {

    private final IAdUsageLogger usageLogger;
    private final IAdExecutionContext executionContext;
    private final IAdDiagnostics diagnostics;
    private final List<AdUnitLogic> units = new ArrayList<>();
    private final Random random = new Random();
    /**
     * Null between rounds, which lets requestAds start a new one.
     */
    private AdUnitLogic pending;
    private AdUnitLogic shown;
    private Action softTimeout;
    private boolean paused;
    private boolean destroyed;

    public AdUnitMediator(IAdUsageLogger usageLogger, IAdExecutionContext executionContext, IAdDiagnostics diagnostics) {
        this.usageLogger = usageLogger;
        this.executionContext = executionContext;
        this.diagnostics = diagnostics;
    }

    @Override
    public void add(AdUnitLogic adUnit) {
        // Once destroyed, a late unit is destroyed at once instead of joining the list.
        if (destroyed) {
            adUnit.destroy();
            return;
        }
        adUnit.setListener(this);
        units.add(adUnit);
    }

    @Override
    public void requestAds() {
        // A round in flight is not restarted.
        if (paused || destroyed || pending != null) {
            return;
        }
        diagnostics.beginPreparingAd(IAdDiagnostics.AdType.BANNER);
        requestFrom(0);
    }

    /**
     * For example, with units A, B, C and B failing, the scan resumes at index 2 and asks C
     * whether it takes part.
     */
    private void requestFrom(int index) {
        for (int i = index; i < units.size(); i++) {
            AdUnitLogic unit = units.get(i);
            if (unit.shouldRequest(random)) {
                startRequest(unit);
                return;
            }
        }
        diagnostics.setAdSearchStatus(IAdDiagnostics.AdType.BANNER, "Banner", "no ad unit delivered");
    }

    private void startRequest(AdUnitLogic unit) {
        pending = unit;
        diagnostics.setAdSearchStatus(IAdDiagnostics.AdType.BANNER, "Banner", unit.name);
        try {
            unit.request();
        } catch (RuntimeException e) {
            usageLogger.logInternalError("ErrorRequestingAd", e);
            onAdFailed(unit, e.toString());
            return;
        }
        // request may answer synchronously and clear pending, so the timeout is scheduled only
        // while the unit still waits; 5 seconds becomes 5000 ms.
        if (pending == unit && unit.softTimeoutSeconds > 0) {
            Action timeout = new Action() {
                @Override
                public void Invoke() {
                    // Ignores a replaced timer, or a unit that has already answered.
                    if (softTimeout == this && pending == unit) {
                        softTimeout = null;
                        unit.abort();
                        onAdFailed(unit, "Soft timeout");
                    }
                }
            };
            softTimeout = timeout;
            executionContext.scheduleOnUiThread(timeout, unit.softTimeoutSeconds * 1000);
        }
    }

    private void cancelSoftTimeout() {
        if (softTimeout != null) {
            executionContext.cancelAction(softTimeout);
            softTimeout = null;
        }
    }

    @Override
    public void onAdReceived(AdUnitLogic unit) {
        // Drops late answers, such as one that arrives after a soft timeout.
        if (unit != pending) {
            return;
        }
        cancelSoftTimeout();
        pending = null;
        // A unit that delivers again is shown without being hidden first.
        if (shown != null && shown != unit) {
            shown.hide();
        }
        shown = unit;
        unit.show();
        // Without a mediated type, the unit's name stands for the provider.
        Class<? extends AdUnitConfiguration> mediatedType = unit.adUnit.getMediatedAdType();
        String provider = mediatedType == null ? unit.name : AdUnitConfiguration.getProviderName(mediatedType);
        diagnostics.setCurrentlyDisplayingAd(IAdDiagnostics.AdType.BANNER, provider, unit.name);
    }

    @Override
    public void onAdFailed(AdUnitLogic unit, String message) {
        if (unit != pending) {
            return;
        }
        cancelSoftTimeout();
        pending = null;
        diagnostics.setAdProviderFailedStatus(IAdDiagnostics.AdType.BANNER, unit.name, message);
        // While paused or destroyed the round ends; pending is null, so a later requestAds starts
        // over at the first unit.
        if (!paused && !destroyed) {
            requestFrom(units.indexOf(unit) + 1);
        }
    }

    @Override
    public void onProviderStatus(AdUnitLogic unit, String providerName, AdStatus status) {
        diagnostics.setAdProviderStatus(IAdDiagnostics.AdType.BANNER, providerName, unit.name, String.valueOf(status));
    }

    @Override
    public void pauseAds() {
        // A pending request and its timeout keep running.
        paused = true;
        for (AdUnitLogic unit : units) {
            unit.pause();
        }
    }

    @Override
    public void resumeAds() {
        // Resuming starts no round; requestAds must be called.
        paused = false;
        for (AdUnitLogic unit : units) {
            unit.resume();
        }
    }

    @Override
    public void destroyAds() {
        // Set first so that add and onAdFailed stop using the list.
        destroyed = true;
        cancelSoftTimeout();
        pending = null;
        shown = null;
        for (AdUnitLogic unit : units) {
            unit.destroy();
        }
        units.clear();
    }
}
