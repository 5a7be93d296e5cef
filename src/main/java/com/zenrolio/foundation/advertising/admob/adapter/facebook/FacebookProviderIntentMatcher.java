/*
 * Chooses between provider-specific intent checks and a package-prefix fallback through an int
 * fixed at construction, so one class can serve as several IntentMatcher instances. It keeps no
 * state beyond that selector.
 */
package com.zenrolio.foundation.advertising.admob.adapter.facebook;

import android.content.ComponentName;
import android.content.Intent;

import com.zenrolio.foundation.advertising.admob.adapter.inmobi.InMobiProviderInitializer$configure$1;
import com.zenrolio.foundation.android.IntentMatcher;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;

import logging.Logger;

public final class FacebookProviderIntentMatcher implements IntentMatcher {
    public final int selector;

    public FacebookProviderIntentMatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final boolean matches(Intent intent) {
        // 0 is the Facebook check and 1 is InMobi. Any other value matches only explicit intents
        // whose component class lies under "com.zenrolio.foundation.android".
        switch (this.selector) {
            case 0:
                return FacebookProviderInitializer$configure$1.matches(intent);
            case 1:
                return InMobiProviderInitializer$configure$1.matches(intent);
            default:
                Logger log = UnwantedStartActivityDetector.log;
                ComponentName component = intent.getComponent();
                // The prefix test is a plain string comparison with no trailing dot, so any class
                // name beginning with those characters matches. Implicit intents, which have no
                // component, never match.
                return component != null
                        && component.getClassName().startsWith("com.zenrolio.foundation.android");
        }
    }
}
