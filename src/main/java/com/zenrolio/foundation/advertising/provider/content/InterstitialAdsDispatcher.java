/*
 * Interstitial dispatcher that times each ad load and reports it to analytics. Timing starts at
 * the first loadAd made while not paused and ends at onLoad, which sends an
 * InterstitialAdsLoadTime event. On resume, an ad unit still held as current is treated as closed:
 * the activity is logged and onDismiss runs for it before the base resume.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;

import analytics.AdEvent;
import analytics.DurationRanges;
import analytics.EventParam;
import analytics.UsageLogger;

import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

import execution.ExecutionContext;

public class InterstitialAdsDispatcher extends AdsDispatcher<InterstitialAdUnit, ContentAdUnitFactory<InterstitialAdUnit>> {
  /**
   * 0 means no timing in progress; uses System.currentTimeMillis, not Clock.
   */
  protected long startLoadTime;

  public InterstitialAdsDispatcher(ContentAdUnitFactory<InterstitialAdUnit> factory, ExecutionContext executionContext, IAdDiagnostics diagnostics) {
    // Defaults the flag to false and uses an "InterstitialAds" logger at Info level.
    this(factory, executionContext, diagnostics, false, LibraryLoader.getLogger("InterstitialAds", LogLevel.Info));
  }

  public InterstitialAdsDispatcher(ContentAdUnitFactory<InterstitialAdUnit> factory, ExecutionContext executionContext, IAdDiagnostics diagnostics, boolean flag, Logger log) {
    super(factory, executionContext, diagnostics, flag, log);
  }

  public IAdDiagnostics.AdType getAdType() {
    return IAdDiagnostics.AdType.INTERSTITIAL;
  }

  public String getMediatedAdType() {
    return ((InterstitialAdUnit)this.adUnit).getMediatedAdName();
  }

  /**
   * A load while paused discards any running timing; otherwise only the first load sets the start,
   * so repeated loads keep the earliest time.
   */
  public void loadAd() {
    super.loadAd();
    if(this.isPaused()) {
      this.startLoadTime = 0L;
    } else {
      if(this.startLoadTime == 0L) {
        this.startLoadTime = System.currentTimeMillis();
      }

    }
  }

  public void onLoad(InterstitialAdUnit unit) {
    super.onLoad(unit);
    // Start 1000 and load at 3500 gives 2500 ms, sent both raw and as a range. If timing was
    // stopped, the start is 0 and nothing is reported.
    if(this.startLoadTime == 0L) {
      return;
    }
    long loadTime = System.currentTimeMillis() - this.startLoadTime;
    // Cleared so a later onLoad without a new loadAd reports nothing.
    this.startLoadTime = 0L;
    UsageLogger logger = this.usageLogger;
    EventParam[] params = new EventParam[2];
    params[0] = new EventParam<>(DurationRanges.describeRange(loadTime, DurationRanges.MillisRange.class), "timeRange");
    params[1] = new EventParam<>(Long.valueOf(loadTime), "time");
    logger.trackEvent(new AdEvent("InterstitialAdsLoadTime", params));
  }

  /**
   * A unit still current at resume gets its dismiss handled here, before super.resume() runs.
   */
  public void resume() {
    if(this.currentAdUnit != null) {
      UsageLogger logger = this.usageLogger;
      Object[] args = new Object[1];
      args[0] = ((InterstitialAdUnit)this.currentAdUnit).getMediatedAdName();
      logger.logUserActivity(String.format("Handling onDismiss for closed adUnit (%s)", args));
      this.onDismiss((InterstitialAdUnit)this.currentAdUnit);
    }

    super.resume();
  }
}
