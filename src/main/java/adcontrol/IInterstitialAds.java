/*
 * Callers ask whether an opportunity's ad is loaded, then show it with not-shown and closed
 * actions.
 */
package adcontrol;

import callbacks.Action;

/**
 * Loads and shows interstitial ads.
 */
public interface IInterstitialAds {
    boolean isAdLoaded(String opportunityId);

    void showAd(String opportunityId, String placement, Action onNotShown, Action onClosed);

    void start();

    void stop();
}
