package com.zenrolio.foundation.advertising.admob.adapter.inmobi;

import android.content.ComponentName;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

/** Whitelist check of the InMobi ad SDK: matches intents that start one of its ad activities. */
public final class InMobiProviderInitializer$configure$1 {

    private static final List<String> AD_ACTIVITIES = Arrays.asList(
            "com.inmobi.ads.rendering.InMobiAdActivity"
    );

    private InMobiProviderInitializer$configure$1() {
    }

    public static boolean matches(Intent intent) {
        ComponentName component = intent.getComponent();
        return component != null && AD_ACTIVITIES.contains(component.getClassName());
    }
}
