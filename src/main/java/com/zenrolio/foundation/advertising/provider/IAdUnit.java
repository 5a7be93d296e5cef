package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

/** One ad unit (a provider's banner placement): requests, shows, hides and destroys its ad view. */
public interface IAdUnit {
    void abortAdRequest();

    void addListener(IBannerAdUnitListener listener);

    void destroy();

    int getDisplayTimeSeconds();

    Class<? extends AdUnitConfiguration> getMediatedAdType();

    int getTimeSinceLastHeartbeatMilliseconds();

    Object getView();

    void hideAd(boolean immediate);

    boolean isVisible();

    void pause();

    void requestAd();

    void resume();

    void showAd();

    boolean showDuringStartup();

    void simulateAdFailure(String message);
}
