package app.ads.settings;

import com.zenrolio.foundation.advertising.configuration.BannerAdUnitInfo;

/**
 * The ad unit ids of the app (for now the mediated banner unit).
 */
public interface AdUnitIds extends BannerAdUnitInfo {
}
