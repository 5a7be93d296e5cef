package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.provider.internal.IAdUnitListener;

/** Callbacks of an interstitial ad unit. */
public interface IInterstitialAdUnitListener extends IAdUnitListener {
    void onAdShown();

    void onAdDismissed();
}
