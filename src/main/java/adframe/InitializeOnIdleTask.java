package adframe;

import adbanner.BaseAdBanner;

/**
 * Run once the main thread is idle: the banner's ads are loaded for the first time.
 */
public final class InitializeOnIdleTask implements Runnable {
    public final BaseAdBanner banner;

    public InitializeOnIdleTask(BaseAdBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.initialize();
    }
}
