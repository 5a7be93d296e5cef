package advertising;

import android.view.View;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

/**
 * The registry of ad view classes and the ad unit configurations they belong to.
 */
public final class AdViewRegistry {
    private AdViewRegistry() {
    }

    /**
     * Records which ad unit configuration the views of the class belong to (see BannerAdUnit).
     */
    public static void registerAdViewMapping(Class<? extends AdUnitConfiguration> configurationClass, Class<? extends View> viewClass) {
        BannerAdUnit.registerAdViewMapping(configurationClass, viewClass);
    }
}
