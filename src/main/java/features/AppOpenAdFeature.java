package features;

/**
 * The app-open ad feature: which ad unit it shows.
 */
public interface AppOpenAdFeature {
    String getAdUnitId();
}
