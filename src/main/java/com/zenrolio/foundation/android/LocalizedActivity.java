/*
 * Activity base that swaps in a localized context before the base context is attached, hands every
 * activity result to SubscriptionService, and routes each startActivity, startActivities and
 * startActivityForResult call through UnwantedStartActivityDetector. A blocked intent is dropped
 * without an exception, so callers get no signal.
 */
package com.zenrolio.foundation.android;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import java.util.Locale;

import app.context2.AppContext;
import subscription.SubscriptionService;
import ui.CompatActivity;

@SuppressWarnings({"unused", "deprecation"})
public abstract class LocalizedActivity extends CompatActivity {

    public LocalizedActivity() {
        super();
    }

    public LocalizedActivity(int i) {
        super(i);
    }

    public final void attachBaseContext(Context context) {
        Context ctx = context;
        // With no language tag, the incoming context is attached unchanged.
        if (AppContext.languageTag != null) {
            android.content.res.Configuration configuration = context.getResources().getConfiguration();
            Locale locale;
            // Tags are compared in lower case, so "ZH_CN" also maps to simplified Chinese. Any
            // other tag, such as "de", becomes the language of a new Locale.
            if (AppContext.languageTag.toLowerCase().equals("zh_cn")) {
                locale = Locale.SIMPLIFIED_CHINESE;
            } else if (AppContext.languageTag.toLowerCase().equals("zh_tw")) {
                locale = Locale.TRADITIONAL_CHINESE;
            } else {
                locale = new Locale(AppContext.languageTag);
            }

            // This also changes the JVM default locale, which affects formatting everywhere in the
            // process.
            Locale.setDefault(locale);
            // From API 24 the setter is used; below that, the public locale field is written
            // directly.
            if (Build.VERSION.SDK_INT >= 24) {
                configuration.setLocale(locale);
            } else {
                configuration.locale = locale;
            }

            // The incoming context's resources are updated in place as well. Then a context built
            // from the new configuration is wrapped in AppContext and attached.
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
            Context config = context.createConfigurationContext(configuration);
            ctx = (Context)(new AppContext(config));
        }

        super.attachBaseContext(ctx);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches SubscriptionService, whatever its request code.
        SubscriptionService.Companion.getInstance().handleActivityResult(requestCode, resultCode, data);
    }

    public final void startActivities(Intent[] intents) {
        // If any intent in the batch is blocked, none of them start.
        if (UnwantedStartActivityDetector.getInstance().areAllAllowed(intents)) {
            super.startActivities(intents);
        }

    }

    public void startActivities(Intent[] intents, Bundle options) {
        if (UnwantedStartActivityDetector.getInstance().areAllAllowed(intents)) {
            super.startActivities(intents, options);
        }

    }

    public void startActivity(Intent intent) {
        if (UnwantedStartActivityDetector.getInstance().isAllowed(intent)) {
            super.startActivity(intent);
        }

    }

    public final void startActivity(Intent intent, Bundle bundle) {
        if (UnwantedStartActivityDetector.getInstance().isAllowed(intent)) {
            super.startActivity(intent, bundle);
        }

    }

    public final void startActivityForResult(Intent intent, int requestCode) {
        if (UnwantedStartActivityDetector.getInstance().isAllowed(intent)) {
            super.startActivityForResult(intent, requestCode);
        }

    }

    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (UnwantedStartActivityDetector.getInstance().isAllowed(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }

    }
}
