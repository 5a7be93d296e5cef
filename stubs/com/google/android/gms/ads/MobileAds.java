// Stand-in for Google Mobile Ads' MobileAds: initialization completes at once with no adapters,
// the request configuration and mute flag are kept, and the ad inspector closes with an error.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static boolean appMuted;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus(Collections.emptyMap());
        if (listener != null) {
            StubAdSettings.post(() -> listener.onInitializationComplete(status));
        }
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** There is no inspector here, so it reports at once that it could not open. */
    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        AdInspectorError error = new AdInspectorError(0, "Ad inspector is not available.", "com.google.android.gms.ads");
        StubAdSettings.post(() -> listener.onAdInspectorClosed(error));
    }
}
