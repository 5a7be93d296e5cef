// Stand-in for Google Mobile Ads' AdapterStatus: one adapter's state and description.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    State getInitializationState();

    String getDescription();

    enum State {
        NOT_READY,
        READY
    }
}
