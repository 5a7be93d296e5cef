/*
 * Selects one of several intent checks through the int fixed at construction, letting a single
 * class act as several matchers. Selector 0 matches intents whose explicit component is the AdMob
 * ad activity. Selectors 1 and 2 delegate to the Amazon APS and Fyber provider checks. Any other
 * value matches explicit intents whose component class lies in the package of the running
 * application class.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.ComponentName;
import android.content.Intent;

import com.zenrolio.foundation.advertising.admob.adapter.amazon.AmazonApsProviderInitializer$configure$1;
import com.zenrolio.foundation.advertising.admob.adapter.fyber.FyberProviderInitializer$configure$1;
import com.zenrolio.foundation.android.ZenrolioApplication;
import com.zenrolio.foundation.android.IntentMatcher;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;

import logging.Logger;

public final class AdmobProviderIntentMatcher implements IntentMatcher {
    public final int selector;

    public AdmobProviderIntentMatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final boolean matches(Intent intent) {
        switch (this.selector) {
            case 0: {
                // The same check as AdMobProviderInitializer's filter.
                ComponentName adComponent = intent.getComponent();
                // An implicit intent has no component, so it never matches here.
                return adComponent != null && "com.google.android.gms.ads.AdActivity".equals(adComponent.getClassName());
            }
            case 1:
                return AmazonApsProviderInitializer$configure$1.matches(intent);
            case 2:
                return FyberProviderInitializer$configure$1.matches(intent);
            default:
                Logger log = UnwantedStartActivityDetector.log;
                String canonicalName = ZenrolioApplication.getInstance().getClass().getCanonicalName();
                ComponentName component = intent.getComponent();
                // The result stays false if the application class has no canonical name, as with
                // anonymous classes, or if the intent has no explicit component.
                boolean z = false;
                // Matches activities in the application's own package
                if (!(canonicalName == null || component == null)) {
                    // 46 is the character code of '.', so the prefix is the application class's
                    // package. For example, "com.example.app.MyApp" gives "com.example.app", which
                    // matches "com.example.app.ui.MainActivity".
                    if (component.getClassName().startsWith(canonicalName.substring(0, canonicalName.lastIndexOf(46)))) {
                        z = true;
                    }
                }
                return z;
        }
    }
}
