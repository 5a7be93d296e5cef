/*
 * One-shot global layout listener that, once the watched view has been laid out, asks the stored
 * container to create its banner ad view.
 */
package app.ads5;

import android.view.View;
import android.view.ViewTreeObserver;

import com.zenrolio.foundation.android.advertising.banner.BannerAdContainer;

public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final BannerAdContainer container;

    public BannerLayoutListener(View view, BannerAdContainer bannerAdContainer) {
        this.view = view;
        this.container = bannerAdContainer;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        // Unregistering first makes this run once; layout passes repeat, and without it every
        // relayout would create another banner view.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The observed view is expected to be the banner container itself.
        BannerAdContainer bannerView = (BannerAdContainer) view;
        // The banner view is created on the stored container, not on the observed view.
        this.container.createBannerAdView();
    }
}
