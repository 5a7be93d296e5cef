/*
 * Abstract base for one ad unit: subclasses do the provider work in internalLoadAd, internalShowAd
 * and destroyAd, then report results through the notify methods, which log with getName() and
 * forward to the AdUnitListener when one is set. Show callbacks (onDisplay, onDismiss, onError)
 * and status updates are passed on to the optional OnAdShowListener and AdStatusListener. The unit
 * tracks an active flag from showAd until dismiss or error, two independent expiry checks, and the
 * time of the last heartbeat.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.AdStatusListener;

import timing.Clock;

import logging.Logger;

public abstract class ContentAdUnit implements IContentAdUnit, OnAdShowListener, AdStatusListener {
  /**
   * True from showAd until onDismiss or onError arrives; the notify methods never change it.
   */
  private boolean active;
  /**
   * Set only through setAdLoadedTime and compared with Clock.currentTimeMillis(); 0 means unset
   * and turns off age-based expiry.
   */
  private long adLoadedTime;
  private OnAdShowListener adShowListener;
  private AdStatusListener adStatusListener;
  /**
   * Each notify method skips this listener when it is null, so events before setAdUnitListener are
   * only logged.
   */
  protected AdUnitListener adUnitListener;
  /**
   * Set only by expire() and never cleared here; isExpired(int) does not read it.
   */
  private boolean expired;
  private final Logger log;
  /**
   * Stays 0 until updateHeartbeat runs, so the elapsed time before then is measured from 0.
   */
  private long lastHeartbeatTimeMillis;

  public ContentAdUnit(Logger log) {
    this.log = log;
  }

  public abstract void destroyAd();

  public void expire() {
    this.expired = true;
  }

  public String getMediatedAdName() {
    return this.getName();
  }

  public abstract String getName();

  /**
   * Milliseconds since the last updateHeartbeat, narrowed to int.
   */
  public int getTimeSinceLastHeartbeatMilliseconds() {
    return (int)(Clock.currentTimeMillis() - this.lastHeartbeatTimeMillis);
  }

  public abstract void internalLoadAd();

  public abstract void internalShowAd();

  public boolean isActive() {
    return this.active;
  }

  public abstract boolean isAdLoaded();

  public boolean isExpired() {
    return this.expired;
  }

  /**
   * Age check in whole seconds, truncated: seconds 30, loaded at 100000, now 131500 gives 31 > 30,
   * true; now 130999 gives 30, false. Non-positive seconds or an unset load time always give
   * false.
   */
  public boolean isExpired(int seconds) {
    boolean result = false;
    if(seconds > 0) {
      long loadedTime = this.adLoadedTime;
      result = false;
      if(loadedTime > 0L) {
        result = false;
        if((Clock.currentTimeMillis() - this.adLoadedTime) / 1000L > (long)seconds) {
          result = true;
        }
      }
    }

    return result;
  }

  public boolean isStatic() {
    return false;
  }

  /**
   * Subclasses override this to reset per-load state before calling it.
   */
  public void loadAd() {
    this.log.i("Starting ad request");
    this.internalLoadAd();
  }

  public void notifyDismissed() {
    Logger logger = this.log;
    StringBuilder message = new StringBuilder();
    message.append("Ad dismissed ");
    message.append(this.getName());
    logger.i(message.toString());
    if(this.adUnitListener != null) {
      this.adUnitListener.onDismiss(this);
    }

  }

  public void notifyDisplayed() {
    Logger logger = this.log;
    StringBuilder message = new StringBuilder();
    message.append("Displaying ad for ");
    message.append(this.getName());
    logger.i(message.toString());
    if(this.adUnitListener != null) {
      this.adUnitListener.onDisplay(this);
    }

  }

  /**
   * Dereferences error for its message, so error must not be null.
   */
  public void notifyFailed(AdError error) {
    Logger logger = this.log;
    StringBuilder message = new StringBuilder();
    message.append("Error in ");
    message.append(this.getName());
    message.append(". ");
    message.append(error.getMessage());
    logger.i(message.toString());
    if(this.adUnitListener != null) {
      this.adUnitListener.onError(this, error);
    }

  }

  public void notifyLoaded() {
    Logger logger = this.log;
    StringBuilder message = new StringBuilder();
    message.append("Ad loaded ");
    message.append(this.getName());
    logger.i(message.toString());
    if(this.adUnitListener != null) {
      this.adUnitListener.onLoad(this);
    }

  }

  public void notifyUserEarnedReward() {
    Logger logger = this.log;
    StringBuilder message = new StringBuilder();
    message.append("Reward for ");
    message.append(this.getName());
    logger.i(message.toString());
    if(this.adUnitListener != null) {
      this.adUnitListener.onUserEarnedReward(this);
    }

  }

  /**
   * The listener runs before active is cleared, so isActive() still returns true inside that
   * callback.
   */
  public void onDismiss(AdInfo info) {
    if(this.adShowListener != null) {
      this.adShowListener.onDismiss(info);
    }

    this.active = false;
  }

  /**
   * Unlike onDismiss and onError, leaves active unchanged.
   */
  public void onDisplay(AdInfo info) {
    if(this.adShowListener != null) {
      this.adShowListener.onDisplay(info);
    }

  }

  public void onError(String message, AdInfo info) {
    if(this.adShowListener != null) {
      this.adShowListener.onError(message, info);
    }

    this.active = false;
  }

  public void onStatusUpdate(String message, AdStatus status) {
    if(this.adStatusListener != null) {
      this.adStatusListener.onStatusUpdate(message, status);
    }

  }

  public void setAdLoadedTime(long adLoadedTime) {
    this.adLoadedTime = adLoadedTime;
  }

  public void setAdShowListener(OnAdShowListener adShowListener) {
    this.adShowListener = adShowListener;
  }

  public void setAdStatusListener(AdStatusListener adStatusListener) {
    this.adStatusListener = adStatusListener;
  }

  public void setAdUnitListener(AdUnitListener adUnitListener) {
    this.adUnitListener = adUnitListener;
  }

  /**
   * Active is set before internalShowAd so a dismiss or error reported synchronously from it still
   * ends with active false.
   */
  public void showAd() {
    this.active = true;
    this.internalShowAd();
  }

  public void updateHeartbeat() {
    this.lastHeartbeatTimeMillis = Clock.currentTimeMillis();
  }
}
