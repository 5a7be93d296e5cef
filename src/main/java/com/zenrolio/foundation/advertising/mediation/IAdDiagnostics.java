package com.zenrolio.foundation.advertising.mediation;

/** Receives the progress of ad preparation, per ad type, for diagnostics screens and logs. */
public interface IAdDiagnostics {

    enum AdType {
        BANNER,
        INTERSTITIAL,
        NATIVE
    }

    void beginPreparingAd(AdType adType);

    void setCurrentlyDisplayingAd(AdType adType, String providerName, String variant);

    void setAdProviderFailedStatus(AdType adType, String providerName, String message);

    void setAdProviderStatus(AdType adType, String providerName, String variant, String message);

    void setAdSearchStatus(AdType adType, String placementGroupName, String placementName);

    void setAdSequencerStatus(AdType adType, String status);
}
