package features;

/**
 * The app-open ad feature: which ad unit it shows, and the listener told each time one of its ads is shown.
 */
public interface AppOpenAdFeature {
    String getAdUnitId();

    void onAdShown();
}
