/*
 * Native unit that reports itself displayed as soon as showing starts; subclasses supply loading
 * and a view wrapper.
 */
package com.zenrolio.foundation.advertising.provider.content;

import logging.Logger;

public abstract class NativeAdUnit extends ContentAdUnit {
  public NativeAdUnit(Logger log) {
    super(log);
  }

  public abstract INativeAdViewWrapper getAdViewWrapper();

  public void internalShowAd() {
    super.notifyDisplayed();
  }
}
