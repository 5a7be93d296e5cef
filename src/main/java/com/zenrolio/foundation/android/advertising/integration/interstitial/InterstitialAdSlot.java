/*
 * Holds the state for one interstitial ad unit: its config, an execution context wrapper, a bid
 * coordinator built on that wrapper, the activity to show over, and a dispatcher that start
 * creates lazily. The dispatcher gets an InterstitialAdUnitFactory pointing back at this slot, so
 * each unit is built from whatever activity the slot holds at load time.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdsDispatcher;
import com.zenrolio.foundation.android.advertising.diagnostics.AdDiagnosticsLogger;

import advertising.AdExecutionContext;

import app.advertising.bidding.InterstitialBidCoordinator;

import execution.ExecutionContext;

import logging.Logger;
import time.Clock;

import adbase.AdSlot;

public final class InterstitialAdSlot extends AdSlot<InterstitialAdUnit> {
    public final AdExecutionContext adContext;
    public final InterstitialBidCoordinator adRequest;
    public final InterstitialAdConfig config;
    public Activity activity;

    public InterstitialAdsDispatcher dispatcher;
    public final boolean fixed;
    /**
     * Starts true, so BaseInterstitialAds.pauseAll and resumeAll skip this slot until the flag is
     * cleared.
     */
    public boolean frozen = true;
    public long lastShownTime;
    public final long createdTime = Clock.now();

    public InterstitialAdSlot(InterstitialAdConfig config, ExecutionContext executionContext, Logger logger) {
        super(executionContext, logger);
        this.fixed = false;
        this.config = config;
        this.adContext = new AdExecutionContext(executionContext);
        this.adRequest = new InterstitialBidCoordinator(this.adContext);
    }

    /** Makes the slot's dispatcher on first start and loads its first ad. */
    public void start() {
        if (dispatcher == null) {
            dispatcher = new InterstitialAdsDispatcher(new InterstitialAdUnitFactory(this), executionContext,
                    AdDiagnosticsLogger.getInstance());
        }
        dispatcher.loadAd();
    }
}
