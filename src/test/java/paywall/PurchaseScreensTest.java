/*
 * Tests the screens around a purchase, each started the way the program starts it but launched
 * directly through Robolectric. These are the remove-ads PurchaseActivity built from the feedback
 * config, the congratulations screen that SubscriptionStore.accept starts under request code 4899,
 * and SubscriptionFeedbackScreen, whose button starts the remove-ads purchase. Outcomes are read
 * from the global ads status, from DebugLogger's recorded events and from the screens' results.
 * Screens.own stages an owned product before the tap that should buy it.
 */
package paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.purchase2.ProductCatalog;
import app.subscription4.SubscriptionStore;
import com.zenrolio.calculator.droidphone.freecalculatorplusresources.R;
import com.zenrolio.calculator.droidphone.subscription.SubscriptionFeedbackScreen;
import com.zenrolio.foundation.android.userinteraction.congratulations.CongratulationsActivity;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;
import logging.DebugLogger;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The screens around a purchase: remove-ads purchase, congratulations, subscription feedback. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseScreensTest {

    @After
    public void tearDown() {
        Screens.endProcess();
    }

    @Test
    public void removeAdsScreenShowsPriceAndCancelledPurchaseKeepsAds() {
        Activity host = Screens.host();
        // As the feedback screen opens it: the support actions' purchase config through PurchaseContract.
        Intent intent = new PurchaseActivity.PurchaseContract().createIntent(host, Screens.app().getFeedbackConfig().getPurchaseConfig());
        PurchaseActivity screen = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        List<String> texts = Screens.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("$4.99"));
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.purchase_no_ads)));
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.subscription_button_forever)));
        // Cleared right before the tap, so index 0 is the first event the tap logs.
        DebugLogger.events.clear();
        Screens.tap(screen.findViewById(R.id.purchase_button));
        assertEquals("PurchaseInitiate", DebugLogger.events.get(0).getName());
        // Nothing is staged as owned, so the screen stays open and ads remain after the tap.
        assertFalse(screen.isFinishing());
        assertTrue(billing.SubscriptionService.instance.adsStatus.shouldShowAds());
        Screens.tap(screen.findViewById(R.id.close_button));
        assertTrue(screen.isFinishing());
        // parseResult turns the closed screen's code and intent into false, meaning nothing was
        // bought.
        assertFalse(new PurchaseActivity.PurchaseContract().parseResult(shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent()));
    }

    @Test
    public void congratulationsOpenAfterPurchaseAndClose() {
        Activity host = Screens.host();
        // accept must start the congratulations screen for a result from the host.
        Screens.app().container.resolve(SubscriptionStore.class).accept(host);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(4899, started.requestCode);
        CongratulationsActivity screen = Robolectric.buildActivity(CongratulationsActivity.class, started.intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.congratulations_pro_title)));
        Screens.tap(screen.findViewById(R.id.button));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void subscriptionFeedbackHelpStartsRemoveAdsPurchaseAndCloses() throws Exception {
        Activity host = Screens.host();
        // As the debug menu starts it.
        SubscriptionFeedbackScreen screen = Robolectric.buildActivity(SubscriptionFeedbackScreen.class,
                new Intent(host, SubscriptionFeedbackScreen.class)).setup().get();
        // First run, with nothing owned: the tap finishes the screen but leaves ads on.
        Screens.tap(screen.findViewById(R.id.button));
        assertTrue(screen.isFinishing());
        // The stand-in store cancels: ads stay.
        assertTrue(billing.SubscriptionService.instance.adsStatus.shouldShowAds());

        // A new instance is needed because the first has finished; this time the remove-ads
        // product is owned before the tap, so the tap turns ads off.
        SubscriptionFeedbackScreen again = Robolectric.buildActivity(SubscriptionFeedbackScreen.class,
                new Intent(host, SubscriptionFeedbackScreen.class)).setup().get();
        Screens.own(ProductCatalog.removeAds.getSku(), false);
        Screens.tap(again.findViewById(R.id.button));
        assertFalse(billing.SubscriptionService.instance.adsStatus.shouldShowAds());
    }
}
