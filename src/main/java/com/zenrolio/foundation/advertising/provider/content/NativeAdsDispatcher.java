/*
 * Native-ad dispatcher that keeps the listener from the last showAd as a pending request. If the
 * ad was not yet loaded, onLoad replays showAd with that listener once; a display or
 * resetAdShowListener drops it.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;

import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

import execution.ExecutionContext;

public class NativeAdsDispatcher extends AdsDispatcher<NativeAdUnit, ContentAdUnitFactory<NativeAdUnit>> {
  /**
   * Held from showAd until onDisplay, onLoad replay or resetAdShowListener clears it.
   */
  private OnAdShowListener adShowListener;

  public NativeAdsDispatcher(ContentAdUnitFactory<NativeAdUnit> factory, ExecutionContext executionContext, IAdDiagnostics diagnostics) {
    this(factory, executionContext, diagnostics, false, LibraryLoader.getLogger("NativeAdsDispatcher", LogLevel.Info));
  }

  public NativeAdsDispatcher(ContentAdUnitFactory<NativeAdUnit> factory, ExecutionContext executionContext, IAdDiagnostics diagnostics, boolean flag, Logger log) {
    super(factory, executionContext, diagnostics, flag, log);
  }

  public AdInfo createAdInfoFromAdUnit(NativeAdUnit unit) {
    return new NativeAdInfo(unit);
  }

  public IAdDiagnostics.AdType getAdType() {
    return IAdDiagnostics.AdType.NATIVE;
  }

  public void onDisplay(NativeAdUnit unit) {
    super.onDisplay(unit);
    this.adShowListener = null;
  }

  /**
   * Calling showAd here stores the listener again, so it is cleared afterwards to replay only
   * once.
   */
  public void onLoad(NativeAdUnit unit) {
    super.onLoad(unit);
    if(this.adShowListener != null) {
      this.showAd(this.adShowListener);
      this.adShowListener = null;
    }

  }

  public void resetAdShowListener() {
    this.adShowListener = null;
  }

  /**
   * Stored before delegating so an onDisplay arriving during the call clears it.
   */
  public void showAd(OnAdShowListener adShowListener) {
    this.adShowListener = adShowListener;
    super.showAd(adShowListener);
  }
}
