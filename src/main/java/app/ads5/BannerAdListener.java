package app.ads5;

/**
 * Callbacks from a banner view about load results, display and clicks.
 */
public interface BannerAdListener {
    void onAdLoaded(String name);

    void onAdFailedToLoad(String name);

    void onAdShown();

    void onAdClicked();
}
