package app.ads5;

/**
 * Callbacks from a banner view about load results, display and clicks.
 */
public interface BannerAdListener {
    void onAdClicked(String name);

    void onAdLoaded(String name);

    /** A load request was sent. */
    void onAdShown();

    void onAdFailedToLoad();
}
