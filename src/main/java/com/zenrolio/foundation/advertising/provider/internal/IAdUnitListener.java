package com.zenrolio.foundation.advertising.provider.internal;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;

/** Callbacks common to every ad unit: an ad arrived, the request failed, a mediated provider's status changed. */
public interface IAdUnitListener {
    void onReceivedAd();

    void onAdFailure(String message);

    void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> adType, String providerName, AdStatus status);
}
