package com.zenrolio.calculator.droidphone.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.android.billingclient.api.StubBilling;
import com.zenrolio.calculator.droidphone.calculatorplusresources.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The widget's entry lives on between key presses, each delivered to a new provider. */
@RunWith(RobolectricTestRunner.class)
public class WidgetEntryTest {

    @After
    public void forgetPurchases() {
        StubBilling.subscriptionPurchases.clear();
    }

    @Test
    public void keysPressedOneByOneAddUp() throws Exception {
        WidgetProviderTest.subscribe();
        int widgetId = WidgetProviderTest.widgets().createWidget(WidgetProvider.class, R.layout.widget_calculator_light);
        for (int button : new int[] {R.id.button_1, R.id.button_2, R.id.button_add, R.id.button_3, R.id.button_equals}) {
            View widget = WidgetProviderTest.widgets().getViewFor(widgetId);
            WidgetProviderTest.press(widget, button);
        }
        assertEquals("15", WidgetProviderTest.display(widgetId));
    }
}
