package adconfig;

import com.zenrolio.foundation.advertising.configuration.BannerAdUnitInfo;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdConfig;

import java.util.Collections;
import java.util.Map;

import app.ads.config.AppAdMobConfiguration;

/**
 * Ad setup of the free app: an in-house banner first, then the AdMob banner unit. The free app
 * shows no interstitials.
 */
public final class FreeAdMobConfiguration extends AppAdMobConfiguration implements AdConfiguration {
    // Google's published sample ad units; the release ad unit ids are not part of the sources.
    public static final String BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String LEADERBOARD_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String APP_OPEN_AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";

    public FreeAdMobConfiguration() {
        super(new BannerAdUnitInfo() {
            @Override
            public boolean inHouseAdsEnabled() {
                return true;
            }

            @Override
            public boolean supportsAdmobMediation() {
                return true;
            }

            @Override
            public String getAdMobMediatedBannerAdUnitId() {
                return BANNER_AD_UNIT_ID;
            }

            @Override
            public String getAdMobMediatedLeaderboardAdUnitId() {
                return LEADERBOARD_AD_UNIT_ID;
            }
        });
    }

    @Override
    public final String getAdUnitId() {
        return APP_OPEN_AD_UNIT_ID;
    }

    @Override
    public final Map<String, InterstitialAdConfig> getInterstitialAdUnits() {
        return Collections.emptyMap();
    }
}
