package com.zenrolio.foundation.advertising.admob.adapter.fyber;

import android.content.ComponentName;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

/** Whitelist check of the Fyber (DT Exchange) ad SDK: matches intents that start one of its ad activities. */
public final class FyberProviderInitializer$configure$1 {

    private static final List<String> AD_ACTIVITIES = Arrays.asList(
            "com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity",
            "com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity",
            "com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore"
    );

    private FyberProviderInitializer$configure$1() {
    }

    public static boolean matches(Intent intent) {
        ComponentName component = intent.getComponent();
        return component != null && AD_ACTIVITIES.contains(component.getClassName());
    }
}
