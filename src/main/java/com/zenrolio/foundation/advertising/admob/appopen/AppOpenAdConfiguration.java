package com.zenrolio.foundation.advertising.admob.appopen;

/** The app-open ad unit and how long a loaded app-open ad may wait before it is shown, in minutes. */
public final class AppOpenAdConfiguration {
    public final String adUnitId;
    public final int expirationMinutes;

    public AppOpenAdConfiguration(String adUnitId, int expirationMinutes) {
        this.adUnitId = adUnitId;
        this.expirationMinutes = expirationMinutes;
    }
}
