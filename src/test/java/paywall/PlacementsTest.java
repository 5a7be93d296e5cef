/*
 * Checks each place the program opens the paywall from, and what every opening carries: the
 * placement name, request code 5928, the NEW_B type, and a theme that changes to the promotion
 * variant for onboarding and what's-new. The helpers read the started intent, unpack its
 * SubscriptionConfig, click and settle the looper, and search a view tree. Tests drive the
 * program's own screens (calculator, settings, widget tutorial) and sometimes hand a paywall's
 * result back to its host. StubBilling's static trial table and setup response code are set per
 * test and restored in tearDown.
 */
package paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.IntentCompat;

import app.purchase2.ProductCatalog;
import app.subscription2.SubscriptionNewFragment;
import app.subscription3.SubscriptionType;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.StubBilling;
import com.zenrolio.calculator.droidphone.FreeCalculatorPlusMainActivity;
import com.zenrolio.calculator.droidphone.freecalculatorplusresources.R;
import com.zenrolio.calculator.droidphone.widget.FreeWidgetTutorialActivity;
import com.zenrolio.foundation.advertising.admob.AdMobAdUnitFactory;
import com.zenrolio.foundation.advertising.admob.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.InHouseAdUnitConfiguration;
import com.zenrolio.foundation.advertising.inhouse.InHouseAdUnitFactory;
import com.zenrolio.foundation.android.userinteraction.congratulations.CongratulationsActivity;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig;
import com.zenrolio.foundation.android.userinteraction.subscription.widget.SubscriptionSettingsItem;
import com.zenrolio.foundation.android.viewmanagement.FreeSettingsActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Where the program opens the paywall from (its placements), and what the paywall shows and gates. */
@RunWith(RobolectricTestRunner.class)
public class PlacementsTest {

    @Before
    public void adProvidersInitialized() {
        // The calculator screen runs the ad providers' initializers before the other screens open.
        AdUnitConfiguration.registerProvider(InHouseAdUnitConfiguration.class, InHouseAdUnitFactory.class);
        AdUnitConfiguration.registerProvider(AdMobBannerAdUnitConfiguration.class, AdMobAdUnitFactory.class);
    }

    @After
    public void tearDown() {
        // Both StubBilling fields are static, so a trial or a failing setup code from one test
        // would otherwise carry into the next.
        StubBilling.freeTrials.clear();
        StubBilling.setupResponseCode = BillingClient.BillingResponseCode.OK;
        Screens.endProcess();
    }

    /** The paywall the activity started: SubscriptionActivity under request 5928, for this placement. */
    static Intent paywallStarted(Activity activity, String placement) {
        // Each call takes one queued start; the tests rely on that when they later check that
        // nothing further was started.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The placement is passed as the failure message, so a failure inside a loop names the
        // placement that broke.
        assertEquals(placement, 5928, started.requestCode);
        assertEquals(SubscriptionActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(placement, config(started.intent).placement);
        return started.intent;
    }

    static SubscriptionConfig config(Intent intent) {
        // Reads the config under the same "KEY_CONFIG" key that Paywall2Test writes; IntentCompat
        // passes the class for typed reading on newer API levels.
        return IntentCompat.getParcelableExtra(intent, "KEY_CONFIG", SubscriptionConfig.class);
    }

    static void tap(View view) {
        view.performClick();
        // The click may post work, and idling runs it before the caller checks the outcome.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search that returns the view itself if it has the type, otherwise the first
     * match among its children in order, or null. For example, a TextView searched for ViewGroup
     * returns null at once, because the loop condition fails for a non-group.
     */
    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void eachPlacementOpensThePlansPaywallOnboardingAndWhatsNewInThePromotionTheme() {
        Activity host = Screens.host();
        // History comments and the drawer's pro switch ask the store by placement (isSet: from the store's screen).
        for (String placement : new String[] {"Menu", "getMoreComments", "proLabelCommentDialog"}) {
            // These three placements are checked with isSet rather than matches; the call must
            // still start the paywall, since paywallStarted reads the started intent next.
            assertTrue(PaywallTest.store().isSet(placement));
            SubscriptionConfig config = config(paywallStarted(host, placement));
            assertEquals(SubscriptionType.NEW_B, config.type);
            assertEquals(R.style.Theme_Subscription_CalcPlus, config.getTheme());
        }
        for (String placement : new String[] {"ihouseBanner", "widgetTutorial", "onboarding", "whatsNewScreen"}) {
            assertTrue(PaywallTest.store().matches(host, placement));
            SubscriptionConfig config = config(paywallStarted(host, placement));
            assertEquals(SubscriptionType.NEW_B, config.type);
            // Only onboarding and whatsNewScreen expect the promotion theme; ihouseBanner and
            // widgetTutorial get the plain one.
            boolean promotion = placement.equals("onboarding") || placement.equals("whatsNewScreen");
            assertEquals(promotion ? R.style.Theme_Subscription_CalcPlus_Promotion : R.style.Theme_Subscription_CalcPlus,
                    config.getTheme());
        }
        // NEW_B is the feature paywall with the plan picker.
        PaywallTest.store().matches(host, "whatsNewScreen");
        SubscriptionActivity paywall = Robolectric.buildActivity(SubscriptionActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        assertTrue(paywall.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SubscriptionNewFragment);
    }

    @Test
    public void calculatorOffersThePaywallOnceAtFirstStart() {
        ActivityController<FreeCalculatorPlusMainActivity> controller =
                Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup();
        FreeCalculatorPlusMainActivity calculator = controller.get();
        ShadowLooper.idleMainLooper();
        // The first start opens on the help; the paywall follows it.
        assertNull(shadowOf(calculator).getNextStartedActivityForResult());
        com.zenrolio.calculator.droidphone.HelpTest.tapThroughHelp(calculator);
        paywallStarted(calculator, "onboarding");
        // The user closes the paywall; the calculator comes back to the front.
        controller.pause();
        shadowOf(calculator).receiveResult(new Intent(calculator, SubscriptionActivity.class), Activity.RESULT_OK,
                new Intent().putExtra(PaywallTest.EXTRA_PURCHASED, false));
        controller.resume();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(calculator).getNextStartedActivityForResult());
    }

    @Test
    public void purchaseOnTheCalculatorsPaywallLeadsToCongratulations() throws Exception {
        // A returning user: the first start's help has been seen.
        com.zenrolio.foundation.android.BaseApplication.getApplicationSettings().setBoolean("SETTINGS_NATIVE_HELP_FIRST_SESSION_SHOWN", true);
        FreeCalculatorPlusMainActivity calculator = Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup().get();
        Screens.connectBilling();
        Intent started = paywallStarted(calculator, "onboarding");
        SubscriptionActivity paywall = Robolectric.buildActivity(SubscriptionActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        // Staged just before the tap, so the purchase the tap starts finds the annual plan owned.
        Screens.own(ProductCatalog.hhProAnnual.getSku(), true);
        Screens.tap(paywall.findViewById(R.id.purchase_button));
        assertTrue(PaywallTest.isPro());
        // The paywall's result reaches the calculator, which opens the congratulations screen.
        shadowOf(calculator).receiveResult(started, shadowOf(paywall).getResultCode(), shadowOf(paywall).getResultIntent());
        ShadowActivity.IntentForResult next = shadowOf(calculator).getNextStartedActivityForResult();
        assertEquals(4899, next.requestCode);
        assertEquals(CongratulationsActivity.class.getName(), next.intent.getComponent().getClassName());
    }

    @Test
    public void widgetCoverStartOffersTheSubscription() {
        // A returning user who has seen the help and the start paywall taps the widget's Pro cover.
        com.zenrolio.foundation.android.BaseApplication.getApplicationSettings().setBoolean("SETTINGS_NATIVE_HELP_FIRST_SESSION_SHOWN", true);
        com.zenrolio.foundation.android.BaseApplication.getSettings().setBoolean("subscription_promotion_displayed", true);
        // With both flags set, the cover's action starts exactly one paywall, under "widget", and
        // the null check confirms nothing follows it.
        Intent cover = new Intent("action.start_subscription");
        FreeCalculatorPlusMainActivity calculator = Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class, cover).setup().get();
        ShadowLooper.idleMainLooper();
        paywallStarted(calculator, "widget");
        assertNull(shadowOf(calculator).getNextStartedActivityForResult());
    }

    @Test
    public void settingsSubscribeItemOpensThePaywall() {
        Screens.host();
        FreeSettingsActivity settings = Robolectric.buildActivity(FreeSettingsActivity.class,
                new Intent().putExtra("EXTRA_THEME", "calculator_plus")).setup().get();
        ShadowLooper.idleMainLooper();
        // find walks the settings list to its first SubscriptionSettingsItem; tapping it must
        // start the paywall under "subscriptionSettingsItem".
        tap(find(settings.getSettingsFragment().getListView(), SubscriptionSettingsItem.class));
        Intent started = paywallStarted(settings, "subscriptionSettingsItem");
        SubscriptionActivity paywall = Robolectric.buildActivity(SubscriptionActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        // The settings paywall shows the annual price from billing.
        assertTrue(Screens.texts(paywall.getWindow().getDecorView()).contains("$24.99"));
    }

    @Test
    public void withoutBillingThePaywallShowsNoInternetAndCloses() {
        // The store service refuses the connection when the network comes up.
        StubBilling.setupResponseCode = BillingClient.BillingResponseCode.BILLING_UNAVAILABLE;
        Activity host = Screens.host();
        assertTrue(PaywallTest.store().matches(host, "Menu"));
        SubscriptionActivity paywall = Robolectric.buildActivity(SubscriptionActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The cast holds only while the no-internet dialog is an AndroidX AlertDialog, the latest
        // dialog shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains(paywall.getString(R.string.localization_no_internet_title)));
        // Closing the dialog must finish the paywall itself, not only the dialog.
        Screens.tap(dialog.findViewById(R.id.close_button));
        assertTrue(paywall.isFinishing());
        assertFalse(PaywallTest.isPro());
    }

    @Test
    public void widgetIsGatedUntilAPlanWithTrialIsBought() throws Exception {
        // "P7D" is an ISO 8601 period of seven days, which is where the 7 in subscription_notice
        // below comes from.
        StubBilling.freeTrials.put(ProductCatalog.hhProAnnual.getSku(), "P7D");
        FreeWidgetTutorialActivity tutorial = Robolectric.buildActivity(FreeWidgetTutorialActivity.class).setup().get();
        Screens.connectBilling();
        // This id comes from a different resources package than the R imported at the top.
        View add = tutorial.findViewById(com.zenrolio.calculator.droidphone.calculatorplusresources.R.id.add_widget_button);
        tap(add);
        SubscriptionActivity paywall = Robolectric.buildActivity(SubscriptionActivity.class,
                paywallStarted(tutorial, "widgetTutorial")).setup().get();
        ShadowLooper.idleMainLooper();
        // The annual plan is chosen first: its price and its store trial.
        List<String> texts = Screens.texts(paywall.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("$24.99"));
        assertTrue(texts.toString(), texts.contains(paywall.getString(R.string.subscription_notice, 7)));
        // The trial notice pairs "$0.00" now with the annual price per year afterwards.
        assertTrue(texts.toString(), texts.contains(paywall.getString(R.string.subscription_trial_notice, "$0.00", "$24.99",
                paywall.getString(R.string.subscription_trial_year))));
        // Picking the third plan swaps the seven-day notice for the lifetime one, as the next two
        // checks confirm.
        tap(paywall.findViewById(R.id.third));
        texts = Screens.texts(paywall.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(paywall.getString(R.string.subscription_notice_forever)));
        assertFalse(texts.toString(), texts.contains(paywall.getString(R.string.subscription_notice, 7)));

        // The lifetime product is staged as owned just before the tap buys it.
        Screens.own(ProductCatalog.hhProForever.getSku(), false);
        Screens.tap(paywall.findViewById(R.id.purchase_button));
        assertTrue(paywall.isFinishing());
        assertTrue(PaywallTest.isPro());
        // Bought: the button's gate no longer leads to the paywall.
        assertFalse(tutorial.promotionManager.matches(tutorial, "widgetTutorial"));
        assertNull(shadowOf(tutorial).getNextStartedActivityForResult());
    }
}
