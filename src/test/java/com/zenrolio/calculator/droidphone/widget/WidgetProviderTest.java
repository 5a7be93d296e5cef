/*
 * Robolectric tests that place the calculator widget through the shadow AppWidgetManager and check
 * which layout the provider draws. A widget without a current_display view is the cover, and one
 * with it is the keypad. Purchases go into StubBilling's static lists and reach billing when every
 * registered network callback is fired, which buy and subscribe both do. The After method empties
 * those lists between tests. Broadcasts the widget or app sends are not routed to the provider
 * here, so the tests hand them to a new WidgetProvider themselves.
 */
package com.zenrolio.calculator.droidphone.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StubBilling;
import com.zenrolio.calculator.droidphone.calculatorplusresources.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

/** The home-screen widget as the launcher places it: the keypad for a subscriber, the pro cover for others. */
@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {

    /**
     * StubBilling's lists are static and outlive each test instance; without clearing both, a
     * purchase added in one test would make the next test's user a subscriber.
     */
    @After
    public void forgetPurchases() {
        StubBilling.subscriptionPurchases.clear();
        StubBilling.inAppPurchases.clear();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static ShadowAppWidgetManager widgets() {
        return shadowOf(AppWidgetManager.getInstance(app()));
    }

    static void subscribe() throws Exception {
        buy(StubBilling.subscriptionPurchases, "com.hh.kalkulator.pro.monthly.base");
    }

    /** Test-only: the store owns this product, and billing connects. */
    static void buy(java.util.List<Purchase> store, String productId) throws Exception {
        // The purchase JSON is built by concatenation, so a productId holding a quote character
        // would break it.
        store.add(new Purchase("{\"productId\":\"" + productId + "\","
                + "\"purchaseToken\":\"t\",\"purchaseState\":1,\"acknowledged\":true}", "sig"));
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        // Firing onAvailable on each callback the shadow ConnectivityManager holds is what lets
        // billing connect and query the stub stores; with no callback registered, the purchase
        // stays unseen.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        // Runs the main-looper work those callbacks posted, so the purchase is applied before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view of the widget; the key's broadcast reaches a new provider, as the system delivers it. */
    static void press(View widget, int buttonId) {
        widget.findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
        java.util.List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        // After idling, the key's broadcast is the last one sent, so any earlier broadcasts in the
        // list are ignored.
        Intent key = sent.get(sent.size() - 1);
        assertEquals("ACTION_KEYPAD_PRESS", key.getAction());
        // A fresh provider instance per broadcast, so anything kept in provider fields between
        // presses would not survive here.
        new WidgetProvider().onReceive(app(), key);
        ShadowLooper.idleMainLooper();
    }

    static String display(int widgetId) {
        // On a cover current_display is absent and this throws a NullPointerException, so it suits
        // only a keypad.
        return ((TextView) widgets().getViewFor(widgetId).findViewById(R.id.current_display)).getText().toString();
    }

    @Test
    public void freeUserSeesTheCoverThatOpensTheCalculator() {
        int widgetId = widgets().createWidget(WidgetProvider.class, R.layout.widget_calculator_light);
        View widget = widgets().getViewFor(widgetId);
        // A null current_display is how these tests tell the cover from the keypad.
        assertNull(widget.findViewById(R.id.current_display));
        // The cover's id comes from the free resources R class, not the calculatorplusresources R
        // imported above.
        widget.findViewById(com.zenrolio.calculator.droidphone.freecalculatorplusresources.R.id.cover_root).performClick();
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals("action.start_subscription", started.getAction());
        assertEquals("com.zenrolio.calculator.droidphone.FreeCalculatorPlusMainActivity", started.getComponent().getClassName());
    }

    @Test
    public void placedCoverTurnsIntoTheKeypadOnceSubscribed() throws Exception {
        int widgetId = widgets().createWidget(WidgetProvider.class, R.layout.widget_calculator_light);
        assertNull(widgets().getViewFor(widgetId).findViewById(R.id.current_display));
        // Clearing first means the loop below can only find an update sent after the subscription
        // was restored.
        shadowOf(app()).clearBroadcastIntents();
        subscribe();
        // The app asks the provider to redraw its placed widgets; the system hands the broadcast on.
        Intent update = null;
        // If several update broadcasts were sent, the loop keeps the last one.
        for (Intent sent : shadowOf(app()).getBroadcastIntents()) {
            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(sent.getAction())) {
                update = sent;
            }
        }
        assertNotNull(update);
        new WidgetProvider().onReceive(app(), update);
        ShadowLooper.idleMainLooper();
        assertNotNull(widgets().getViewFor(widgetId).findViewById(R.id.current_display));
    }

    @Test
    public void removeAdsBuyerSeesTheProCover() throws Exception {
        buy(StubBilling.inAppPurchases, app.purchase2.ProductCatalog.removeAds.getSku());
        // Confirms the ads purchase took effect, so the cover that follows comes from removeAds
        // not being a subscription rather than from billing not having connected.
        assertFalse(billing.SubscriptionService.instance.adsStatus.shouldShowAds());
        int widgetId = widgets().createWidget(WidgetProvider.class, R.layout.widget_calculator_light);
        assertNull(widgets().getViewFor(widgetId).findViewById(R.id.current_display));
    }
}
