package app.support;

/**
 * Purchase, rating, feedback and ad state of the app as seen by screens; SupportBehavior implements it.
 */
public interface SupportActions extends ads.AdPolicy {
    boolean canShowRating();

    void showFeedback();

    void showFeedbackForm();

    boolean showRatingDialog();

    void openBuyNowSite();

    void isEnabled();

    boolean shouldPromptUpgrade();

    boolean shouldShowUpgrade();

    void onDestroy();

    void onBuyNowClicked();

    void onPause();

    void onResume();

    void show();

    boolean isPro();

    boolean isUnlocked();

    boolean isInTrial();

    boolean isSubscriptionEnabled();

    boolean isAdsEnabled();

    boolean isAdsAllowed();

    boolean isAdSupported();

    boolean shouldShowAds();

    boolean isSupported();

    /** Banners show where ads are allowed at all, as on the settings screen. */
    @Override
    default boolean canShowBanner() {
        return isAdsAllowed();
    }
}
