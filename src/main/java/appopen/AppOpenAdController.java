/*
 * Switches app-open ads on and off: start queues a task built on this controller with the
 * initializer, to run once it reports ready, while stop calls the ad manager's static stop at
 * once, without that wait.
 */
package appopen;

import adscontrol.AdsController;
import adscontrol.AdsInitializer;
import features.AppOpenAdFeature;

import com.zenrolio.foundation.advertising.admob.appopen.AppOpenAdManager;

public final class AppOpenAdController implements AdsController {
    public final AdsInitializer listener;
    public final AppOpenAdFeature appOpenAdFeature;

    public AppOpenAdController(AdsInitializer listener, AppOpenAdFeature appOpenAdFeature) {
        this.listener = listener;
        this.appOpenAdFeature = appOpenAdFeature;
    }

    public void start() {
        this.listener.runWhenReady(new androidx.activity.d_2(this, 8));
    }

    public void stop() {
        AppOpenAdManager.stopAds();
    }
}
