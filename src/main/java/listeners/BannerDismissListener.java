package listeners;

/**
 * Told when the user dismisses a banner.
 */
public interface BannerDismissListener {
    void onBannerDismissed();
}
