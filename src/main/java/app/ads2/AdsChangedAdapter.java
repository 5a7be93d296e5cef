/*
 * Collapses the StatusListener callbacks into one onAdsChanged hook: ad updates and refresh
 * requests both call it, while errors, load completion and list changes are ignored.
 */
package app.ads2;

import java.util.List;

import app.events.ErrorEvent;
import app.events.ListItem;
import app.events.StatusListener;
import app.events.UpdateEvent;

public abstract class AdsChangedAdapter implements StatusListener {
    @Override
    public final void onAdError(ErrorEvent args) {
    }

    @Override
    public final void onAdUpdated(UpdateEvent args) {
        onAdsChanged();
    }

    @Override
    public final void onRefreshRequested() {
        onAdsChanged();
    }

    public abstract void onAdsChanged();

    @Override
    public final void onAdsLoaded() {
    }

    @Override
    public final void onAdListChanged(List<ListItem> args) {

    }
}
