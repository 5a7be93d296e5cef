/*
 * Builds the three-plan paywall by hand and drives it under Robolectric. The test puts the
 * catalog's monthly, annual and lifetime products into a Standard subscription type, wraps that in
 * a SubscriptionConfig2, and launches SubscriptionActivity2 with the config under the "KEY_CONFIG"
 * extra. Screens supplies the host activity, the text scan of the window and the reset after the
 * test, and PaywallTest.isPro reads the pro state at the end.
 */
package paywall;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.purchase2.ProductCatalog;
import com.zenrolio.calculator.droidphone.freecalculatorplusresources.R;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity2;
import com.zenrolio.foundation.android.userinteraction.subscription.model.Dimension;
import com.zenrolio.foundation.android.userinteraction.subscription.model.Features;
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductWithDiscountFactory;
import com.zenrolio.foundation.android.userinteraction.subscription.model.Products;
import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotions;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig2;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType2;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The three-plan paywall (nothing in the program starts it yet: the test gives it the program's plans and theme). */
@RunWith(RobolectricTestRunner.class)
public class Paywall2Test {

    @After
    public void tearDown() {
        // JUnit runs this after every test in the class, whether the test passed or failed.
        Screens.endProcess();
    }

    @Test
    public void showsThreePlansWithBillingPricesAndCloses() {
        Activity host = Screens.host();
        // All three plans must reach the screen, because each of the three price assertions below
        // looks for one of their billing prices.
        Products products = new Products(ProductWithDiscountFactory.fromProduct(ProductCatalog.hhProMonthly),
                ProductWithDiscountFactory.fromProduct(ProductCatalog.hhProAnnual),
                ProductWithDiscountFactory.fromProduct(ProductCatalog.hhProForever));
        // Only the products, the image and an empty feature list carry content; the other
        // arguments are null or an all-null Promotions.
        SubscriptionType2 type = new SubscriptionType2.Standard(products,
                new SubscriptionType2.AppImage(R.drawable.subscription_foreground_new, new Dimension.WrapContent(), new Dimension.WrapContent()),
                null, new Features.Static(Collections.emptyList()), null, new Promotions(null, null, null));
        // Uses the same placement, "Menu", and theme that PlacementsTest expects the program's own
        // menu paywall to carry.
        SubscriptionConfig2 config = new SubscriptionConfig2(type, R.style.Theme_Subscription_CalcPlus, "Menu", "plans",
                R.string.CalculatorPlusName, R.style.Theme_Dialog_NoInternet_CalcPlus, false, false, false);
        Intent intent = new Intent(host, SubscriptionActivity2.class).putExtra("KEY_CONFIG", config);
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs posted tasks before the texts are read.
        SubscriptionActivity2 paywall = Robolectric.buildActivity(SubscriptionActivity2.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        List<String> texts = Screens.texts(paywall.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("$2.99"));
        assertTrue(texts.toString(), texts.contains("$24.99"));
        assertTrue(texts.toString(), texts.contains("$4.99"));
        // The paywall must finish after the back press, and the user stays free because nothing
        // was bought.
        paywall.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(paywall.isFinishing());
        assertFalse(PaywallTest.isPro());
    }
}
