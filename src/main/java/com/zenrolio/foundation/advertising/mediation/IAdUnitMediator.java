package com.zenrolio.foundation.advertising.mediation;

/** Chooses which of its ad units is shown, and pauses, resumes and destroys them together. */
public interface IAdUnitMediator {
    void add(AdUnitLogic adUnit);

    /** Starts a new round: requests an ad from the units in order until one delivers. */
    void requestAds();

    void pauseAds();

    void resumeAds();

    void destroyAds();
}
