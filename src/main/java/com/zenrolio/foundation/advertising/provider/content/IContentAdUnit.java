package com.zenrolio.foundation.advertising.provider.content;

/** A full-screen or native content ad unit: loaded first, then shown once. */
public interface IContentAdUnit {
    String getName();

    void loadAd();

    boolean isAdLoaded();

    void showAd();

    boolean isActive();

    void destroyAd();

    void setAdUnitListener(AdUnitListener adUnitListener);
}
