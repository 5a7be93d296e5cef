package com.zenrolio.foundation.advertising.provider.internal;

import java.util.ArrayList;
import java.util.List;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;

/** Holds the listeners of an ad unit and passes the common callbacks on to each of them. */
public abstract class AdUnitListenerAdapterBase<TListener extends IAdUnitListener> implements IAdUnitListener {

    protected final List<TListener> listeners = new ArrayList<>();

    public void addListener(TListener listener) {
        listeners.add(listener);
    }

    /** Removes every listener. */
    public void removeListener() {
        listeners.clear();
    }

    @Override
    public void onReceivedAd() {
        for (TListener listener : new ArrayList<>(listeners)) {
            listener.onReceivedAd();
        }
    }

    @Override
    public void onAdFailure(String message) {
        for (TListener listener : new ArrayList<>(listeners)) {
            listener.onAdFailure(message);
        }
    }

    /** Reports a failure as if the ad network had sent it (debug use). */
    public void simulateAdFailure(String message) {
        onAdFailure(message);
    }

    @Override
    public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> adType, String providerName, AdStatus status) {
        for (TListener listener : new ArrayList<>(listeners)) {
            listener.onUpdateMediatedProviderStatus(adType, providerName, status);
        }
    }
}
