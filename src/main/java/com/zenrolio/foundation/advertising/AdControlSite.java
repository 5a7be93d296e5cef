package com.zenrolio.foundation.advertising;

/**
 * Forwards the life-cycle calls to the ad host set last. A host set while ads are paused stays paused; one set
 * while they run is resumed. Without a host the calls only record the state.
 */
public class AdControlSite implements IAdControlSite {

    private IAdHost adHost;
    private boolean paused = true;

    @Override
    public void setAdHost(IAdHost adHost) {
        if (this.adHost == adHost) {
            return;
        }
        if (this.adHost != null) {
            this.adHost.destroyAds();
        }
        this.adHost = adHost;
        if (adHost != null && !paused) {
            adHost.resumeAds();
        }
    }

    @Override
    public void pauseAds() {
        paused = true;
        if (adHost != null) {
            adHost.pauseAds();
        }
    }

    @Override
    public void resumeAds() {
        paused = false;
        if (adHost != null) {
            adHost.resumeAds();
        }
    }

    @Override
    public void destroyAds() {
        paused = true;
        if (adHost != null) {
            IAdHost host = adHost;
            adHost = null;
            host.destroyAds();
        }
    }
}
