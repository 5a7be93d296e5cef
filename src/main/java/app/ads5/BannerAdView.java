/*
 * Exposes a banner's Android View, its listener and lifecycle calls.
 */
package app.ads5;

import android.view.View;

public interface BannerAdView {
    View getView();
    void setListener(BannerAdListener bannerAdListener);

    void resume();
    void pause();

    void start();
    void destroy();
}
