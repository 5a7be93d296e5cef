package ads;

import android.view.View;

import app.ads2.ActivityAdController;

import layout.SizeF2;

/**
 * The banner ad view of a screen with its controller: sizes it for the screen, loads, resumes,
 * pauses and destroys its ads.
 */
public final class AdViewHolder {
    public final ActivityAdController controller;
    public final View view;
    /** The ad height in pixels for the last screen size given. */
    public int height;

    public AdViewHolder(ActivityAdController controller) {
        this.controller = controller;
        this.view = controller.adContainer;
        this.height = controller.adConfiguration.getAdHeight();
    }

    public void setScreenSize(SizeF2 screenSize) {
        controller.updateAdSize(screenSize);
        height = controller.adHeight;
    }

    /** Loads the ads; they run or wait as last resumed or paused. */
    public void loadAd() {
        controller.loadAds();
    }

    public void resumeAd() {
        controller.resumeAds();
    }

    public void pauseAd() {
        controller.pauseAds();
    }

    public void destroy() {
        controller.destroyAds();
    }
}
