/*
 * Builds the launcher activity through its whole Robolectric lifecycle, taps 12+7= through the tag
 * lookup in Launch, and reads the number inside the current-calculation display.
 */
package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The launcher starts the calculator screen, whose keys compute: 12 + 7 = shows 19. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void keysCompute() {
        Activity activity = Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        for (char key : "12+7=".toCharArray()) {
            // findKey maps each character to a tag: '1' becomes "n1 Button", '+' becomes "add
            // Button" and '=' becomes "equals Button". A key that is not found gives null, so this
            // line throws rather than skipping the key.
            Launch.findKey(root, key).performClick();
            // The display repaints after a short delay.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        View display = Launch.findByTag(root, "CurrentCalculationDisplayLayout");
        // textOf calls getText by reflection and returns null for a view without it, so
        // String.valueOf turns that into "null" and the assertion fails.
        assertEquals("19", String.valueOf(Launch.textOf(Launch.findByTag(display, "number"))));
    }
}
