/*
 * When run, registers a load callback on the container's lifecycle through doOnResume, passing the
 * stored key so the container is told that banner loaded.
 */
package app.ads5;

import androidx.lifecycle.Lifecycle;

import com.zenrolio.foundation.android.advertising.banner.BannerAdContainer;

import app.lifecycle2.LifecycleExtensionsKt;

public final class BannerAttachRunnable implements Runnable {
    public final BannerAdContainer container;
    public final String key;

    public BannerAttachRunnable(BannerAdContainer container, String key) {
        this.container = container;
        this.key = key;
    }

    @Override
    public final void run() {
        BannerAdContainer bannerAdContainer = this.container;
        Lifecycle lifecycle = bannerAdContainer.getContainerLifecycle();
        // A container without a lifecycle gets nothing scheduled, so no load callback is
        // registered from here.
        if (lifecycle != null) {
            LifecycleExtensionsKt.doOnResume(lifecycle, new BannerLoadCallback(bannerAdContainer, this.key));
        }
    }
}
