package app.events;

import java.util.List;

/**
 * Told about the state of the ads: errors, updates, refresh requests, loading and the ad list.
 */
public interface StatusListener {
    void onAdError(ErrorEvent args);

    void onAdUpdated(UpdateEvent args);

    void onRefreshRequested();

    void onAdsLoaded();

    void onAdListChanged(List<ListItem> args);
}
