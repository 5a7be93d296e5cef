/*
 * Tests the interstitial frequency cap and the paid-user rule through the mediator, with a real
 * AdMob unit behind the config. setUp builds an activity and a mediator that maps one opportunity
 * to a config whose factory returns an AdMobInterstitialAdUnit, starts it and idles so the ad can
 * load. show() asks for the ad and judges whether it was shown by whether the loaded flag dropped.
 * shownSecondsAgo moves the recorded show time back, since the cap reads a clock the test cannot
 * move. StubAdSettings.fill, InterstitialController.instance and StubBilling's purchases are
 * static, so setUp and tearDown reset them between tests.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.StubBilling;
import com.google.android.gms.ads.StubAdSettings;
import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.admob.interstitial.AdMobInterstitialAdUnit;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdConfig;
import com.zenrolio.foundation.android.viewmanagement.FreeThemesActivity;

import app.ads3.InterstitialController;
import app.ads3.InterstitialMediator;
import app.advertising.bidding.InterstitialBidCoordinator;

import java.util.concurrent.TimeUnit;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Interstitials through the mediator and the AdMob unit: at most one a minute, none for a paid user. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialFrequencyTest {
    static final String OPPORTUNITY = "calculation";

    InterstitialMediator mediator;
    final AtomicInteger notShown = new AtomicInteger();
    final AtomicInteger closed = new AtomicInteger();

    @Before
    public void setUp() {
        // Lets the ad request fill so the ad loads; it is static, so tearDown turns it off again.
        StubAdSettings.fill = true;
        // Drops the controller left by an earlier test, so its last-shown times cannot cap this
        // test's first show.
        InterstitialController.instance = null;
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
        Activity activity = Robolectric.buildActivity(FreeThemesActivity.class).setup().get();
        // The anonymous subclass overrides only createAdUnit, handing the AdMob unit this config's
        // ad unit id and poststitial flag.
        InterstitialAdConfig config = new InterstitialAdConfig("ca-app-pub-3940256099942544/1033173712", false,
                InterstitialAdConfig.DEFAULT_FREQ_CAP_SECONDS, InterstitialAdConfig.DEFAULT_EXPIRE_SECONDS) {
            @Override
            public InterstitialAdUnit createAdUnit(Activity host, IAdExecutionContext context,
                    InterstitialBidCoordinator coordinator) {
                return new AdMobInterstitialAdUnit(host, context, coordinator, getAdUnitId(), isPoststitial());
            }
        };
        mediator = new InterstitialMediator(activity, Collections.singletonMap(OPPORTUNITY, config));
        mediator.start();
        // Two seconds of main-looper time let the load finish, which show() asserts before each
        // request.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() {
        StubAdSettings.fill = false;
        StubBilling.inAppPurchases.clear();
    }

    /**
     * Adapts an AtomicInteger to the callback type: each Invoke adds one, so the tests count how
     * often the mediator reported each outcome.
     */
    static callbacks.Action counter(AtomicInteger count) {
        return new callbacks.Action() {
            @Override
            public void Invoke() {
                count.incrementAndGet();
            }
        };
    }

    /** The cap reads the wall clock (time.Clock), which the test cannot move: the last show is moved back instead. */
    @SuppressWarnings("unchecked")
    static void shownSecondsAgo(long seconds) {
        java.util.Map<Object, Object> times = InterstitialController.instance.lastShownTimes;
        // Exactly one unit has been shown so far, so only one timestamp gets rewritten.
        assertEquals(1, times.size());
        // Sets every stored time to now minus the given seconds, so 30 gives 30000 ms before now
        // and 61 gives 61000 ms, just past the one-minute cap.
        times.replaceAll((unit, shownAt) -> time.Clock.now() - seconds * 1000L);
    }

    /** Asks for an ad; tells whether one was shown (a shown ad is used up until the next load). */
    boolean show() {
        assertTrue(mediator.isAdLoaded(OPPORTUNITY));
        mediator.showAd(OPPORTUNITY, null, counter(notShown), counter(closed));
        // A shown ad is used up, so isAdLoaded turns false; a show blocked by the cap or by a
        // purchase leaves the ad loaded.
        boolean shown = !mediator.isAdLoaded(OPPORTUNITY);
        // Lets the close callback run and the next ad load before the following request.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shown;
    }

    @Test
    public void atMostOneAMinute() {
        assertTrue(show());
        assertEquals(1, closed.get());

        // 30 s later the cap holds: the loaded ad stays unshown and the caller is told it closed.
        shownSecondsAgo(30);
        assertFalse(show());
        // A blocked show still counts as closed, not as not-shown.
        assertEquals(2, closed.get());

        // After a minute it shows again.
        shownSecondsAgo(61);
        assertTrue(show());
        assertEquals(3, closed.get());
        // None of the three requests went to the not-shown callback, blocked ones included.
        assertEquals(0, notShown.get());
    }

    @Test
    public void paidUserGetsNone() throws Exception {
        // Buys remove-ads from a second activity through the shared helper; the mediator built in
        // setUp then sees the purchase.
        OtherScreensBannerTest.buyRemoveAds(Robolectric.buildActivity(FreeThemesActivity.class).setup().get());
        assertFalse(show());
        assertEquals(1, closed.get());
    }
}
