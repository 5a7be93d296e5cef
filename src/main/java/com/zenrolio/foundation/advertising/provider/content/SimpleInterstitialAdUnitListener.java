/*
 * Covers the three callbacks common to all ad units plus onAdShown and onAdDismissed. A subclass
 * that cares only about, say, dismissal overrides that one method and still satisfies
 * IInterstitialAdUnitListener.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;

/** An interstitial listener that ignores every callback; subclasses override the ones they need. */
public abstract class SimpleInterstitialAdUnitListener implements IInterstitialAdUnitListener {
    @Override
    public void onReceivedAd() {
    }

    @Override
    public void onAdFailure(String message) {
    }

    @Override
    public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> adType, String providerName, AdStatus status) {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdDismissed() {
    }
}
