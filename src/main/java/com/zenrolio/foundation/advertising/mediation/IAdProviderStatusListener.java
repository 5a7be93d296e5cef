package com.zenrolio.foundation.advertising.mediation;

/** Receives status updates of an ad provider's request. */
public interface IAdProviderStatusListener {
    void onStatusUpdate(AdStatus status);
}
