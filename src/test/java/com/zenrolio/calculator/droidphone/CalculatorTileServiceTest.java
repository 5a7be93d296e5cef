/*
 * Creates the tile service with Robolectric, clicks it, and checks the activity the application
 * was asked to start: the main calculator, with the allow_start_activity extra set and the
 * new-task flag.
 */
package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The quick-settings tile: a click opens the calculator and collapses the shade. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTileServiceTest {

    @Test
    public void clickOpensTheCalculator() {
        CalculatorTileService tile = Robolectric.setupService(CalculatorTileService.class);
        tile.onClick();
        Intent started = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FreeCalculatorPlusMainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("allow_start_activity", false));
        // Masking with FLAG_ACTIVITY_NEW_TASK checks just that bit and ignores any other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
