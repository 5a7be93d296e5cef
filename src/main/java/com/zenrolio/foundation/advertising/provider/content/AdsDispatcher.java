package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;

import analytics.UsageLogger;
import app.platform2.PlatformSpecific;
import logging.Logger;
import execution.ExecutionContext;

/**
 * Keeps one content ad of a placement loaded and shows it on request: a shown unit is handed over to its
 * show listener and, once dismissed or failed, replaced by a newly loaded one.
 */
public abstract class AdsDispatcher<TAdUnit extends ContentAdUnit, TFactory extends ContentAdUnitFactory<TAdUnit>>
        implements AdUnitListener<TAdUnit> {

    protected final TFactory factory;
    protected final ExecutionContext executionContext;
    protected final IAdDiagnostics diagnostics;
    /** Static units need no activity; the factory's createStatic is used for them. */
    protected final boolean useStaticAdUnit;
    protected final Logger log;
    protected final UsageLogger usageLogger;
    /** The unit being loaded or waiting to be shown. */
    protected TAdUnit adUnit;
    /** The unit being shown. */
    protected TAdUnit currentAdUnit;
    private boolean paused;

    public AdsDispatcher(TFactory factory, ExecutionContext executionContext, IAdDiagnostics diagnostics,
                         boolean useStaticAdUnit, Logger log) {
        this.factory = factory;
        this.executionContext = executionContext;
        this.diagnostics = diagnostics;
        this.useStaticAdUnit = useStaticAdUnit;
        this.log = log;
        this.usageLogger = PlatformSpecific.getInstance().getLogger();
    }

    public abstract IAdDiagnostics.AdType getAdType();

    public AdInfo createAdInfoFromAdUnit(TAdUnit unit) {
        return new AdInfo(unit.getName());
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        if (adUnit == null) {
            loadAd();
        }
    }

    /** Starts loading a new unit unless one is loading or loaded, or the dispatcher is paused. */
    public void loadAd() {
        if (paused || adUnit != null) {
            return;
        }
        TAdUnit unit = useStaticAdUnit ? factory.createStatic() : factory.create();
        if (unit == null) {
            log.i("No ad unit created");
            return;
        }
        adUnit = unit;
        unit.setAdUnitListener(this);
        diagnostics.beginPreparingAd(getAdType());
        unit.loadAd();
    }

    public boolean isAdLoaded() {
        return adUnit != null && adUnit.isAdLoaded() && !adUnit.isExpired();
    }

    /** Shows the loaded unit; without one the listener gets an error and a new load starts. */
    public void showAd(OnAdShowListener adShowListener) {
        if (!isAdLoaded()) {
            adShowListener.onError("Ad is not loaded", AdInfo.EmptyInfo);
            if (adUnit != null && adUnit.isExpired()) {
                TAdUnit expired = adUnit;
                adUnit = null;
                expired.destroyAd();
            }
            loadAd();
            return;
        }
        TAdUnit unit = adUnit;
        adUnit = null;
        currentAdUnit = unit;
        unit.setAdShowListener(adShowListener);
        unit.showAd();
    }

    @Override
    public void onLoad(TAdUnit unit) {
        unit.setAdLoadedTime(System.currentTimeMillis());
        diagnostics.setAdProviderStatus(getAdType(), unit.getMediatedAdName(), unit.getName(), "Loaded");
    }

    @Override
    public void onDisplay(TAdUnit unit) {
        diagnostics.setCurrentlyDisplayingAd(getAdType(), unit.getMediatedAdName(), unit.getName());
        unit.onDisplay(createAdInfoFromAdUnit(unit));
    }

    @Override
    public void onDismiss(TAdUnit unit) {
        unit.onDismiss(createAdInfoFromAdUnit(unit));
        if (unit == currentAdUnit) {
            currentAdUnit = null;
        }
        unit.destroyAd();
        loadAd();
    }

    @Override
    public void onError(TAdUnit unit, AdError error) {
        diagnostics.setAdProviderFailedStatus(getAdType(), unit.getMediatedAdName(), error.getMessage());
        boolean shown = unit == currentAdUnit;
        if (shown) {
            currentAdUnit = null;
            unit.onError(error.getMessage(), createAdInfoFromAdUnit(unit));
        } else if (unit == adUnit) {
            adUnit = null;
        }
        unit.destroyAd();
        if (shown) {
            loadAd();
        }
    }

    @Override
    public void onUserEarnedReward(TAdUnit unit) {
        log.i("User earned reward from " + unit.getName());
    }
}
