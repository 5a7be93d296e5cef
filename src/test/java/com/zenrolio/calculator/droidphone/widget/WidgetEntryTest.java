/*
 * Drives WidgetProvider the way the system does, where each broadcast goes to a newly built
 * provider, so what the widget shows has to carry over between provider instances. The helpers in
 * WidgetProviderTest place the widget, subscribe, press keys and read the display.
 * DebugLogger.events collects the analytics events, and lastEvent searches it. Both that list and
 * StubBilling's purchases are cleared around each test, so one test's events or subscription do
 * not carry into the next.
 */
package com.zenrolio.calculator.droidphone.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import analytics.Event;
import com.android.billingclient.api.StubBilling;
import com.zenrolio.calculator.droidphone.CalculatorTileService;
import com.zenrolio.calculator.droidphone.FreeCalculatorPlusMainActivity;
import com.zenrolio.calculator.droidphone.calculatorplusresources.R;
import logging.DebugLogger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The widget's entry lives on between key presses, each delivered to a new provider as the system
 * does; what placing the widget and the quick-settings tile report.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetEntryTest {

    @Before
    public void forgetEvents() {
        // Without this, events from earlier tests in the same process would satisfy lastEvent
        // lookups here.
        DebugLogger.events.clear();
    }

    @After
    public void forgetPurchases() {
        // A leftover subscription would make the next widget open on the keypad, and
        // coverGivesWayToTheKeypadOnceSubscribed asserts that the cover shows first.
        StubBilling.subscriptionPurchases.clear();
    }

    private static int placeWidget() {
        // Returns the new widget id, which getViewFor and broadcast then take.
        return WidgetProviderTest.widgets().createWidget(WidgetProvider.class, R.layout.widget_calculator_light);
    }

    /** The system's broadcast for the widget's own action, delivered to a new provider. */
    private static void broadcast(String action, int widgetId) {
        // A single-element EXTRA_APPWIDGET_IDS array carries the id, and the idle afterwards runs
        // the work the provider posted.
        new WidgetProvider().onReceive(WidgetProviderTest.app(),
                new Intent(action).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId}));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Keeps the last match rather than the first, so the second ENABLED broadcast's event is the
     * one read. It returns null when no event has that name.
     */
    private static Event lastEvent(String name) {
        Event found = null;
        for (Event event : DebugLogger.events) {
            if (event.getName().equals(name)) {
                found = event;
            }
        }
        return found;
    }

    @Test
    public void keysPressedOneByOneAddUp() throws Exception {
        WidgetProviderTest.subscribe();
        int widgetId = placeWidget();
        // shown[i] holds the display after press i. Index 1 is "12" after 1 and 2, index 3 is "12
        // + 3" with hair spaces after + and 3, and index 4 is "15" after =.
        String[] shown = new String[5];
        int[] buttons = {R.id.button_1, R.id.button_2, R.id.button_add, R.id.button_3, R.id.button_equals};
        for (int i = 0; i < buttons.length; i++) {
            // The widget's view is fetched again before each press, so the click lands on the
            // latest rendering.
            WidgetProviderTest.press(WidgetProviderTest.widgets().getViewFor(widgetId), buttons[i]);
            shown[i] = WidgetProviderTest.display(widgetId);
        }
        assertEquals("12", shown[1]);
        assertEquals("12\u200a+\u200a3", shown[3]);
        assertEquals("15", shown[4]);
    }

    /** Resized past the tall threshold, the widget also shows the finished expression above the result. */
    @Test
    public void tallWidgetShowsTheFinishedExpression() throws Exception {
        WidgetProviderTest.subscribe();
        int widgetId = placeWidget();
        View shortWidget = WidgetProviderTest.widgets().getViewFor(widgetId);
        assertEquals(View.GONE, shortWidget.findViewById(R.id.previous_display).getVisibility());
        Bundle options = new Bundle();
        // The options are both stored in the manager and sent in the broadcast, as the system does
        // when the widget is resized.
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 110);
        AppWidgetManager.getInstance(WidgetProviderTest.app()).updateAppWidgetOptions(widgetId, options);
        new WidgetProvider().onReceive(WidgetProviderTest.app(), new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options));
        for (int button : new int[] {R.id.button_1, R.id.button_add, R.id.button_2, R.id.button_equals}) {
            WidgetProviderTest.press(WidgetProviderTest.widgets().getViewFor(widgetId), button);
        }
        TextView previous = WidgetProviderTest.widgets().getViewFor(widgetId).findViewById(R.id.previous_display);
        assertEquals(View.VISIBLE, previous.getVisibility());
        // After 1 + 2 =, the finished expression moves to the previous line and the result shows
        // as 3.
        assertEquals("1\u200a+\u200a2", previous.getText().toString());
        assertEquals("3", WidgetProviderTest.display(widgetId));
    }

    @Test
    public void keypadTopOpensTheCalculator() throws Exception {
        WidgetProviderTest.subscribe();
        View widget = WidgetProviderTest.widgets().getViewFor(placeWidget());
        widget.findViewById(R.id.top_layout).performClick();
        // Clicking top_layout fires the widget's intent, which the application shadow records as a
        // started activity.
        Intent started = shadowOf(WidgetProviderTest.app()).getNextStartedActivity();
        assertEquals(FreeCalculatorPlusMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, started.getAction());
    }

    /** The keypad is chosen on every build of the views: a purchase turns the cover into the keypad at the next update. */
    @Test
    public void coverGivesWayToTheKeypadOnceSubscribed() throws Exception {
        int widgetId = placeWidget();
        // Before the subscription, the cover layout has no current_display.
        assertNull(WidgetProviderTest.widgets().getViewFor(widgetId).findViewById(R.id.current_display));
        WidgetProviderTest.subscribe();
        broadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE, widgetId);
        assertNotNull(WidgetProviderTest.widgets().getViewFor(widgetId).findViewById(R.id.current_display));
    }

    @Test
    public void placingTheFirstWidgetReportsWhetherTheUserIsPro() throws Exception {
        int widgetId = placeWidget();
        broadcast(AppWidgetManager.ACTION_APPWIDGET_ENABLED, widgetId);
        // Parameter 0 records whether the user is pro: false while free, then true after
        // subscribing. The same widget id serves both broadcasts.
        assertEquals(false, lastEvent("WidgetSystemLauncherWidgetAdd").getParameters()[0].getValue());
        WidgetProviderTest.subscribe();
        broadcast(AppWidgetManager.ACTION_APPWIDGET_ENABLED, widgetId);
        assertEquals(true, lastEvent("WidgetSystemLauncherWidgetAdd").getParameters()[0].getValue());
    }

    @Test
    public void tileReportsItsAddClickAndRemove() {
        // setupService creates the service and runs onCreate before the tile callbacks are called
        // directly.
        CalculatorTileService tile = Robolectric.setupService(CalculatorTileService.class);
        tile.onTileAdded();
        assertNotNull(lastEvent("QuickSettingsAdd"));
        tile.onClick();
        assertNotNull(lastEvent("QuickSettingsClick"));
        tile.onTileRemoved();
        assertNotNull(lastEvent("QuickSettingsRemove"));
    }
}
