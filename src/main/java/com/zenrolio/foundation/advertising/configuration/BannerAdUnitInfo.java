package com.zenrolio.foundation.advertising.configuration;

/** The app's banner ad unit ids and which banner sources it uses. */
public interface BannerAdUnitInfo {
    String getAdMobMediatedBannerAdUnitId();

    String getAdMobMediatedLeaderboardAdUnitId();

    boolean inHouseAdsEnabled();

    boolean supportsAdmobMediation();
}
