/*
 * Adds a display watchdog and duplicate-event filtering to a content unit. showAd schedules
 * displayTimeoutAction on the UI thread 5000 ms later; if notifyDisplayed has not set displayed by
 * then, it reports DISPLAY_TIMEOUT through notifyFailed. A failure cancels the watchdog and is
 * remembered, so a late display after a timeout, a dismiss after any error, and a repeated dismiss
 * are logged at debug level and dropped. loadAd clears these flags for the next ad.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.IAdExecutionContext;

import core.Action;

import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

public abstract class InterstitialAdUnit extends ContentAdUnit {
  private static final int DISPLAY_TIMEOUT_MILLIS = 5000;
  protected final IAdExecutionContext adExecutionContext;
  /**
   * Cleared by showAd and set by notifyDisplayed; only the timeout action reads it.
   */
  private boolean displayed;
  private final Logger log = LibraryLoader.getLogger("InterstitialAdUnit", LogLevel.Info);
  /**
   * Goes through this class's notifyFailed, so a timeout also sets timeoutError and
   * onErrorHandled.
   */
  private final Action displayTimeoutAction = new Action() {
    public void Invoke() {
      if(!InterstitialAdUnit.this.isDisplayed()) {
        InterstitialAdUnit.this.notifyFailed(AdError.DISPLAY_TIMEOUT);
      }

    }
  };
  private boolean onDismissHandled;
  /**
   * Set by any failure, not only timeouts.
   */
  private boolean onErrorHandled;
  private boolean timeoutError;

  public InterstitialAdUnit(Logger log, IAdExecutionContext adExecutionContext) {
    super(log);
    this.adExecutionContext = adExecutionContext;
  }

  private boolean isDisplayed() {
    return this.displayed;
  }

  public void loadAd() {
    // Reset on every load so the next ad's first dismiss, error and display get through.
    this.onDismissHandled = false;
    this.onErrorHandled = false;
    this.timeoutError = false;
    super.loadAd();
  }

  /**
   * The flag is set even when the dismiss is dropped after an error, so error, dismiss, dismiss
   * logs "after onError" and then "more than once".
   */
  public void notifyDismissed() {
    if(this.onDismissHandled) {
      Logger logger = this.log;
      StringBuilder message = new StringBuilder();
      message.append("onDismiss called more than once for ");
      message.append(this.getName());
      logger.d(message.toString());
    } else {
      this.onDismissHandled = true;
      if(this.onErrorHandled) {
        Logger logger = this.log;
        StringBuilder message = new StringBuilder();
        message.append("onDismiss called after onError for ");
        message.append(this.getName());
        logger.d(message.toString());
      } else {
        super.notifyDismissed();
      }

    }
  }

  /**
   * Only a timeout blocks a later display; after any other error the display is still forwarded.
   */
  public void notifyDisplayed() {
    if(this.timeoutError) {
      Logger logger = this.log;
      StringBuilder message = new StringBuilder();
      message.append("onDisplay is called after \"Display timeout\" error for ");
      message.append(this.getName());
      logger.d(message.toString());
    } else {
      this.displayed = true;
      this.adExecutionContext.cancelAction(this.displayTimeoutAction);
      super.notifyDisplayed();
    }
  }

  public void notifyFailed(AdError error) {
    this.onErrorHandled = true;
    this.adExecutionContext.cancelAction(this.displayTimeoutAction);
    if(error == AdError.DISPLAY_TIMEOUT) {
      this.timeoutError = true;
    }

    super.notifyFailed(error);
  }

  /**
   * If internalShowAd reports display synchronously, the cancel in notifyDisplayed runs before
   * this schedule; the action then still fires but finds displayed true and does nothing.
   */
  public void showAd() {
    this.displayed = false;
    super.showAd();
    this.adExecutionContext.scheduleOnUiThread(this.displayTimeoutAction, 5000);
  }
}
