package com.zenrolio.calculator.droidphone;

import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig;

import java.util.List;

import adconfig.FreeAdMobConfiguration;
import analytics.UsageLogger;
import app.purchase3.PurchaseConfigProvider;
import app.support.SupportActions;
import app.support.SupportBehavior;
import application.AppBase;

/**
 * The application that the manifest names: the free Calculator Plus with AdMob ads.
 */
public class FreeCalculatorPlusApplication extends AppBase implements PurchaseConfigProvider {

    @Override
    public final FreeAdMobConfiguration createConfiguration() {
        return new FreeAdMobConfiguration();
    }

    /**
     * Makes sure the ad configuration exists before a screen sizes its banner slot from it.
     */
    @Override
    public final void onInitialize() {
        if (adConfiguration == null) {
            adConfiguration = createConfiguration();
        }
    }

    /**
     * The loggers of the logger configuration (debug log and crash reports) also receive the
     * errors of background threads.
     */
    @Override
    public final List<UsageLogger> getErrorReporters() {
        return getLoggers();
    }

    /**
     * The purchase screen's configuration when its caller gives none (the "too many ads" answer of
     * the feedback screen).
     */
    @Override
    public final PurchaseConfig getConfig() {
        return ((SupportBehavior) container.resolve(SupportActions.class)).createPurchaseConfig("FEEDBACK_PLACEMENT");
    }
}
