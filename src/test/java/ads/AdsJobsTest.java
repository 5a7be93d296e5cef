package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolio.calculator.droidphone.Launch;
import com.android.billingclient.api.StubBilling;
import com.google.android.gms.ads.StubAdSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.StubConsentSettings;
import com.google.android.ump.UserMessagingPlatform;
import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.calculator.droidphone.FreeCalculatorPlusMainActivity;
import com.zenrolio.foundation.advertising.admob.appopen.AppOpenAdManager;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity;
import com.zenrolio.foundation.android.viewmanagement.FreeThemesActivity;

import ads.AdMediatorView;
import analytics.AbstractUsageLogger;
import analytics.Event;
import advertising.ProviderRegistry;
import app.platform2.PlatformSpecific;
import app.session2.AppSessionStore;
import app.traffic.TrafficMonitor2;
import logging.CompositeLogger;
import logging.EventTracker;
import logging.SessionStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The calculator screen's ads and safety nets: consent first, then the banner (the in-house one when no ad
 * fills) and app-open ads on return, for a free user only; usage events, crash-loop detection, the
 * background-traffic watchdog and the block on activity starts the user did not ask for.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {
    final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws ReflectiveOperationException {
        StubAdSettings.fullScreenShows = 0;
        // A phone starts each test's process afresh: the ad registry, the app-open manager and the last
        // user interaction are per process.
        ProviderRegistry.initialized = false;
        ProviderRegistry.ready = false;
        ProviderRegistry.callbacks = new LinkedList<>();
        AppOpenAdManager.stopAds();
        for (String name : new String[] {"callbacksRegistered", "loading", "showing", "startedActivities"}) {
            java.lang.reflect.Field field = AppOpenAdManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(AppOpenAdManager.INSTANCE, name.equals("startedActivities") ? (Object) 0 : (Object) false);
        }
        UnwantedStartActivityDetector.lastUserInteraction = 0;
        AbstractUsageLogger recorder = new AbstractUsageLogger() {
            @Override
            public void logEvent(Event event) {
                events.add(event.getName());
            }
        };
        CompositeLogger logger = (CompositeLogger) PlatformSpecific.getInstance().logger;
        logger.loggers.add(recorder);
        // EventTracker keeps the logger of the process's first application.
        if (EventTracker.lazyLogger.getValue() != logger) {
            ((CompositeLogger) EventTracker.lazyLogger.getValue()).loggers.add(recorder);
        }
    }

    @After
    public void tearDown() {
        StubAdSettings.fill = false;
        StubConsentSettings.eea = false;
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

    /** The user leaves the app (home) and comes back to it (restart runs onStart). */
    static void toBackgroundAndBack(ActivityController<?> controller) {
        controller.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.restart().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    int count(String event) {
        return Collections.frequency(new ArrayList<>(events), event);
    }

    @Test
    public void appOpenAdOnReturnToApp() throws Exception {
        StubAdSettings.fill = true;
        ActivityController<FreeCalculatorPlusMainActivity> controller = launch();
        assertEquals(0, StubAdSettings.fullScreenShows);
        toBackgroundAndBack(controller);
        assertEquals(1, StubAdSettings.fullScreenShows);
        // Going to another screen of the app and back is no return to the app.
        ActivityController<FreeThemesActivity> themes = Robolectric.buildActivity(FreeThemesActivity.class).setup();
        controller.pause().stop();
        themes.pause();
        controller.restart().resume();
        themes.stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, StubAdSettings.fullScreenShows);
        toBackgroundAndBack(controller);
        assertEquals(2, StubAdSettings.fullScreenShows);
    }

    @Test
    public void paidUserGetsNoBannerAndNoAppOpenAd() throws Exception {
        StubAdSettings.fill = true;
        ActivityController<FreeCalculatorPlusMainActivity> controller = launch();
        assertEquals(View.VISIBLE, controller.get().adsContainer.getVisibility());
        OtherScreensBannerTest.buyRemoveAds(controller.get());
        controller.pause().resume();
        assertEquals(View.GONE, controller.get().adsContainer.getVisibility());

        toBackgroundAndBack(controller);
        assertEquals(0, StubAdSettings.fullScreenShows);

        CalculatorMainActivity next = Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup().get();
        assertEquals(View.GONE, next.adsContainer.getVisibility());
        assertEquals(0, next.adsContainer.getChildCount());
    }

    @Test
    public void bannerShowsInHouseBannerThatOpensSubscription() throws Exception {
        CalculatorMainActivity activity = launch().get();
        assertEquals(View.VISIBLE, activity.adsContainer.getVisibility());
        AdMediatorView mediator = (AdMediatorView) ((ViewGroup) activity.adsContainer).getChildAt(0);
        View shown = null;
        for (int second = 0; second < 60 && shown == null; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            for (int i = 0; i < mediator.getChildCount(); i++) {
                if (mediator.getChildAt(i).isShown()) {
                    shown = mediator.getChildAt(i);
                }
            }
        }
        assertNotNull("the in-house banner fills the slot", shown);
        OtherScreensBannerTest.tappable(shown).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void adsStartOnlyOnceConsentIsSettled() throws Exception {
        launch();
        int consent = events.indexOf("GoogleConsentStatusUpdate");
        assertTrue(consent >= 0);
        assertTrue(consent < events.indexOf("AdsInitialize"));
        assertEquals(0, count("GoogleConsentFormShow"));
    }

    /**
     * Where consent is required (EEA), the consent form comes first and the ads start once it is closed; the
     * drawer's privacy options then open the privacy form.
     */
    @Test
    public void consentFormBeforeAdsWhereRequired() throws Exception {
        StubConsentSettings.eea = true;
        CalculatorMainActivity activity = launch().get();
        int form = events.indexOf("GoogleConsentFormShow");
        assertTrue(form >= 0);
        assertTrue(form < events.indexOf("AdsInitialize"));
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED,
                UserMessagingPlatform.getConsentInformation(activity).getConsentStatus());
        assertTrue(activity.consentManager.isPrivacyOptionsRequired());

        // The drawer, opened from the menu corner, then offers the privacy options.
        View menu = Launch.findByTag(activity.getWindow().getDecorView(), "ShowDialog");
        while (!menu.hasOnClickListeners()) {
            menu = (View) menu.getParent();
        }
        menu.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View privacy = activity.findViewById(com.zenrolio.calculator.droidphone.R.id.drawer_privacy_options);
        assertEquals(View.VISIBLE, privacy.getVisibility());
        privacy.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, count("GooglePrivacyFormShow"));
    }

    @Test
    public void startsTheUserDidNotAskForAreBlocked() throws Exception {
        CalculatorMainActivity activity = launch().get();
        while (Shadows.shadowOf(activity).getNextStartedActivity() != null) {
            // the paywall the screen offers at start
        }
        // Long past any user interaction.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://ads.example.com/landing")));
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        // Consent forms link to the ad partners' privacy pages, and ads open their own activity.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.google.com/privacy")));
        assertNotNull(Shadows.shadowOf(activity).getNextStartedActivity());
        activity.startActivity(new Intent().setClassName(activity, "com.google.android.gms.ads.AdActivity"));
        assertNotNull(Shadows.shadowOf(activity).getNextStartedActivity());
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://ads.example.com/landing"))
                .putExtra("allow_start_activity", true));
        assertNotNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void crashLoopsAreDetectedAtStart() throws Exception {
        // The last run ended without its screens stopping, five times within ten minutes.
        SessionStore.prefs.setBoolean("session_active", true);
        SessionStore.prefs.setString("version_code", AppSessionStore.versionCode);
        AppSessionStore.preferences.setBoolean("app_session_active", true);
        AppSessionStore.preferences.setString("app_version_code", AppSessionStore.versionCode);
        AppSessionStore.preferences.setInt(5, "number_of_crashes");
        AppSessionStore.preferences.setLong(System.currentTimeMillis() - 60_000L, "first_crash_timestamp");
        ActivityController<FreeCalculatorPlusMainActivity> controller = launch();
        assertEquals(1, count("CrashDetected"));
        assertEquals(1, count("DeviceNotSupported"));
        assertTrue(AppSessionStore.preferences.getBoolean("device_not_supported", false));

        // A clean exit leaves no mark; an update starts the count afresh.
        controller.pause().stop().destroy();
        assertFalse(SessionStore.prefs.getBoolean("session_active", false));
        AppSessionStore.preferences.setBoolean("app_session_active", true);
        AppSessionStore.preferences.setString("app_version_code", "0.0");
        Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup();
        assertEquals(1, count("DeviceNotSupported"));
        assertEquals(0, AppSessionStore.preferences.getInt(-1, "number_of_crashes"));
    }

    @Test
    public void crashAfterReturnToAppIsDetectedAtNextStart() throws Exception {
        ActivityController<FreeCalculatorPlusMainActivity> controller = launch();
        toBackgroundAndBack(controller);
        // The screen is started again, so a crash now must leave the session marked for the next start.
        assertTrue(AppSessionStore.preferences.getBoolean("app_session_active", false));
    }

    @Test
    public void backgroundTrafficWatchdog() throws Exception {
        launch();
        // The ad screen starts the watchdog's sampling timer.
        assertNotNull(TrafficMonitor2.instance.timer);
        TrafficMonitor2 monitor = new TrafficMonitor2();
        // Bytes sent and received in the background since the baseline: a panic log past 10 kB, a warning past 50 kB.
        monitor.checkTraffic(500, 1000);
        assertEquals(0, count("DiagnosticBackgroundDataUse"));
        monitor.checkTraffic(2_000, 16_000);
        assertEquals(1, count("DiagnosticBackgroundDataUse"));
        monitor.checkTraffic(10_000, 50_000);
        assertEquals(2, count("DiagnosticBackgroundDataUse"));
        monitor.checkTraffic(10_000, 60_000);
        assertEquals(2, count("DiagnosticBackgroundDataUse"));
    }
}
