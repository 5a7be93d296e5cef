package ads;

/**
 * Decides whether ads, and banners in particular, may show.
 */
public interface AdPolicy {
    boolean isAdsEnabled();

    boolean canShowBanner();
}
