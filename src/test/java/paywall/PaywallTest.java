/*
 * Tests the paywall as the program itself opens it. openPaywall asks the SubscriptionStore to
 * match a placement, checks that the host started SubscriptionActivity for a result under request
 * code 5928, and builds the paywall from that captured intent. store() and isPro() resolve the
 * store and the pro state from the application's container, and PlacementsTest and Paywall2Test
 * reuse them. Purchases are staged through Screens.own or Screens.store, either before a tap or
 * before the host starts, and the paywall's answer is read back through EXTRA_PURCHASED.
 */
package paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import app.purchase2.ProductCatalog;
import app.subscription4.SubscriptionStore;
import app.support.SupportActions;
import com.zenrolio.calculator.droidphone.freecalculatorplusresources.R;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The paywall as the program opens it (SubscriptionStore.matches(activity, placement)) and the pro state. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    /**
     * Result-intent key for the purchased flag; the tests read it with a default of true, so a
     * false value proves the paywall wrote it.
     */
    static final String EXTRA_PURCHASED = "com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED";

    @After
    public void tearDown() {
        Screens.endProcess();
    }

    /**
     * Resolved from the container on every call, so it always returns the instance the current
     * process holds.
     */
    static SubscriptionStore store() {
        return Screens.app().container.resolve(SubscriptionStore.class);
    }

    static boolean isPro() {
        // Pro state as SupportActions reports it, looked up the same way as store().
        return Screens.app().container.resolve(SupportActions.class).isPro();
    }

    static SubscriptionActivity openPaywall(Activity host, String placement) {
        // matches must return true and start the paywall; only then is there a started intent to
        // read on the next line.
        assertTrue(store().matches(host, placement));
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(5928, started.requestCode);
        assertEquals(SubscriptionActivity.class.getName(), started.intent.getComponent().getClassName());
        // Built from the captured intent, so the paywall gets exactly the config the store put in
        // it.
        SubscriptionActivity paywall = Robolectric.buildActivity(SubscriptionActivity.class, started.intent).setup().get();
        ShadowLooper.idleMainLooper();
        return paywall;
    }

    @Test
    public void menuPlacementShowsPlansWithBillingPricesAndCloses() {
        SubscriptionActivity paywall = openPaywall(Screens.host(), "Menu");
        List<String> texts = Screens.texts(paywall.getWindow().getDecorView());
        // Monthly, annual and lifetime plans, priced by the billing client.
        assertTrue(texts.toString(), texts.contains("$2.99"));
        assertTrue(texts.toString(), texts.contains("$24.99"));
        assertTrue(texts.toString(), texts.contains("$4.99"));
        paywall.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(paywall.isFinishing());
        // Closing with back still returns RESULT_OK; whether anything was bought is carried only
        // by the extra, which here is false.
        assertEquals(Activity.RESULT_OK, shadowOf(paywall).getResultCode());
        assertFalse(shadowOf(paywall).getResultIntent().getBooleanExtra(EXTRA_PURCHASED, true));
    }

    @Test
    public void plansNoticeIsReadableOnTheBarBelowTheScrolledFeatures() {
        SubscriptionActivity paywall = openPaywall(Screens.host(), "Menu");
        int bar = ((ColorDrawable) paywall.findViewById(R.id.bottom_container).getBackground()).getColor();
        int text = ((TextView) paywall.findViewById(R.id.notice)).getCurrentTextColor();
        assertTrue(ColorUtils.calculateContrast(text, bar) >= 3);
    }

    @Test
    public void cancelledPurchaseFlowLeavesUserFree() {
        Activity host = Screens.host();
        SubscriptionActivity paywall = openPaywall(host, "getMoreComments");
        // No product is staged as owned, so the flow started by this tap buys nothing.
        Screens.tap(paywall.findViewById(R.id.purchase_button));
        assertFalse(isPro());
        assertFalse(paywall.purchased);
        paywall.finish();
        assertFalse(shadowOf(paywall).getResultIntent().getBooleanExtra(EXTRA_PURCHASED, true));
        // Still free: the next placement opens the paywall again.
        assertTrue(store().matches(host, "proSetting"));
    }

    @Test
    public void completedPurchaseMakesUserProAndReportsIt() throws Exception {
        Activity host = Screens.host();
        SubscriptionActivity paywall = openPaywall(host, "Menu");
        assertFalse(isPro());
        // The store completes whichever plan is bought.
        Screens.own(ProductCatalog.hhProMonthly.getSku(), true);
        Screens.own(ProductCatalog.hhProAnnual.getSku(), true);
        Screens.own(ProductCatalog.hhProForever.getSku(), false);
        Screens.tap(paywall.findViewById(R.id.purchase_button));
        assertTrue(isPro());
        assertTrue(paywall.purchased);
    }

    @Test
    public void ownedSubscriptionIsRestoredAtStartAndPaywallIsNotShown() throws Exception {
        // Staged before Screens.host(), so the purchase already exists when the program starts.
        Screens.own(ProductCatalog.hhProMonthly.getSku(), true);
        Activity host = Screens.host();
        assertTrue(isPro());
        // For a pro user matches returns false, and the null check confirms it started no screen
        // either.
        assertFalse(store().matches(host, "Menu"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void pendingPurchaseFoundAtStartDoesNotMakeUserPro() throws Exception {
        // Unlike own, this stages the annual purchase with an extra value, 4; with it the user
        // stays free and the paywall still opens.
        Screens.store(ProductCatalog.hhProAnnual.getSku(), true, 4);
        Activity host = Screens.host();
        assertFalse(isPro());
        assertTrue(store().matches(host, "Menu"));
    }

    @Test
    public void withoutAnyPurchaseTheUserIsFree() {
        Screens.host();
        assertFalse(isPro());
        // With no purchase at all, the global ads status still asks for ads.
        assertTrue(billing.SubscriptionService.instance.adsStatus.shouldShowAds());
    }
}
