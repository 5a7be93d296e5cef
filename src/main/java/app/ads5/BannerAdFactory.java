/*
 * Measures a banner's height for a width and builds its view.
 */
package app.ads5;

import android.app.Activity;
import android.content.Context;

public interface BannerAdFactory {
    int getAdHeight(Context context, int width);
    BannerAdView createBannerAdView(Activity activity, Context context, int adHeightPx);
}
