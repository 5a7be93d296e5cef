package com.zenrolio.foundation.advertising.admob.adapter.facebook;

import android.content.ComponentName;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

/** Whitelist check of the Meta Audience Network ad SDK: matches intents that start one of its ad activities. */
public final class FacebookProviderInitializer$configure$1 {

    private static final List<String> AD_ACTIVITIES = Arrays.asList(
            "com.facebook.ads.AudienceNetworkActivity",
            "com.facebook.ads.internal.ipc.RemoteANActivity"
    );

    private FacebookProviderInitializer$configure$1() {
    }

    public static boolean matches(Intent intent) {
        ComponentName component = intent.getComponent();
        return component != null && AD_ACTIVITIES.contains(component.getClassName());
    }
}
