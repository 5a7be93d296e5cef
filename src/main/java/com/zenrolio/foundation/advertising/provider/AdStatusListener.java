package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.mediation.AdStatus;

/** Receives the status changes of an ad unit, with the name of the provider that reported them. */
public interface AdStatusListener {
    void onStatusUpdate(String name, AdStatus status);
}
