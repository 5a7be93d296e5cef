package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.StubBilling;
import com.google.android.gms.ads.StubAdSettings;
import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.calculator.droidphone.FreeCalculatorPlusMainActivity;
import com.zenrolio.foundation.advertising.admob.appopen.AppOpenAdManager;

import analytics.AbstractUsageLogger;
import analytics.Event;
import advertising.ProviderRegistry;
import app.platform2.PlatformSpecific;
import logging.CompositeLogger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The calculator screen's ads: consent first, then the banner and app-open ads for a free user only. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {
    final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // The ad registry and the app-open manager are per process; a phone starts each test's process afresh.
        ProviderRegistry.initialized = false;
        ProviderRegistry.ready = false;
        ProviderRegistry.callbacks = new LinkedList<>();
        AppOpenAdManager.stopAds();
        try {
            for (String f : new String[] {"callbacksRegistered", "startedActivities"}) {
                java.lang.reflect.Field field = AppOpenAdManager.class.getDeclaredField(f);
                field.setAccessible(true);
                field.set(AppOpenAdManager.INSTANCE, f.startsWith("c") ? (Object) false : (Object) 0);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
        ((CompositeLogger) PlatformSpecific.getInstance().logger).loggers.add(new AbstractUsageLogger() {
            @Override
            public void logEvent(Event event) {
                events.add(event.getName());
            }
        });
    }

    @After
    public void tearDown() {
        StubAdSettings.fill = false;
        StubBilling.inAppPurchases.clear();
    }

    /** Starts the calculator screen and waits until the ad initializers (run after consent) have ended. */
    static ActivityController<FreeCalculatorPlusMainActivity> launch() throws InterruptedException {
        ActivityController<FreeCalculatorPlusMainActivity> controller =
                Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup();
        for (int i = 0; i < 500 && !ProviderRegistry.ready; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return controller;
    }

    static void toBackgroundAndBack(ActivityController<?> controller) {
        controller.pause().stop();
        controller.restart().start().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    static void dump(View v, String in) {
        System.out.println("PROBE " + in + v.getClass().getName() + " vis=" + v.getVisibility() + " shown=" + v.isShown() + " h=" + v.getHeight());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), in + "  ");
    }

    @Test
    public void appOpenAdShowsOnReturnForFreeUser() throws Exception {
        StubAdSettings.fill = true;
        ActivityController<FreeCalculatorPlusMainActivity> controller = launch();
        System.out.println("PROBE events " + events);
        for (String f : new String[]{"started","loadedAd","loading","callbacksRegistered","startedActivities","configuration"}) { java.lang.reflect.Field x = AppOpenAdManager.class.getDeclaredField(f); x.setAccessible(true); System.out.println("PROBE " + f + "=" + x.get(AppOpenAdManager.INSTANCE)); }
        System.out.println("PROBE provider=" + com.zenrolio.foundation.android.ZenrolioApplication.getInstance().container.resolve(adcontrol.AppOpenProvider.class));
        toBackgroundAndBack(controller);
        System.out.println("PROBE events " + events);
        dump(controller.get().adsContainer, "");
        assertEquals(1, java.util.Collections.frequency(events, "AppOpenAdShow"));
    }

    @Test
    public void inHouseBannerWhenAdFails() throws Exception {
        CalculatorMainActivity activity = launch().get();
        System.out.println("PROBE events " + events);
        Object host = com.zenrolio.foundation.android.ZenrolioApplication.getInstance().container.resolve(com.zenrolio.foundation.advertising.IAdHost.class);
        System.out.println("PROBE host=" + host + " site=" + app.ads3.ControlSiteAdFactory.loggingSite);
        app.ads.views.SubscriptionBannerLayout l = (app.ads.views.SubscriptionBannerLayout) activity.screenHost.bannerView;
        System.out.println("PROBE resumed=" + l.adHost.resumed + " seq=" + l.adHost.sequencerHost + " rebuild=" + l.adHost.needsRebuild + " cfg=" + l.adHost.mediatorConfiguration);
        if (l.adHost.mediatorConfiguration != null) for (Object c : l.adHost.mediatorConfiguration.getAdUnitConfigurations()) System.out.println("PROBE unit " + c);
        dump(activity.adsContainer, "");
        assertEquals(View.VISIBLE, activity.adsContainer.getVisibility());
    }
}
