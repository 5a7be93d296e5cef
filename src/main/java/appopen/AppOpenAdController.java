package appopen;

import adscontrol.AdsController;
import adscontrol.AdsInitializer;

import com.zenrolio.foundation.advertising.admob.appopen.AppOpenAdManager;

public final class AppOpenAdController implements AdsController {
    public final AdsInitializer listener;

    public AppOpenAdController(AdsInitializer listener) {
        this.listener = listener;
    }

    /**
     * Starting waits until the ads initializer reports ready. Stopping takes effect at once.
     */
    public void start() {
        this.listener.runWhenReady(new Runnable() {
            public final void run() {
                AppOpenAdManager.startAds();
            }
        });
    }

    public void stop() {
        AppOpenAdManager.stopAds();
    }
}
