/*
 * Checks that five taps on a drawer header shown over the debug menu screen bring up a password
 * dialog, and that a password the menu does not accept is stored while the menu stays disabled.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.debug.DebugMenuActivity;
import com.zenrolio.foundation.android.userinteraction.drawer.component.DrawerHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The debug menu's gate: without the release certificate or the password it stays closed. */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuGateTest extends AppTest {

    /**
     * A tap sent as raw touch events: a down and, 50 ms later, an up at the same point (10, 10),
     * both dispatched at once without running the looper between them.
     */
    private static void tap(DrawerHeader header) {
        long now = SystemClock.uptimeMillis();
        header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        header.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void fiveTapsAskForThePasswordAndAWrongOneKeepsTheMenuOff() {
        DebugMenuActivity activity = Robolectric.buildActivity(DebugMenuActivity.class).setup().get();
        // accessAllowed is static, so this also checks that no earlier step in the process has
        // opened the gate.
        assertFalse(DebugMenu.accessAllowed);
        DrawerHeader header = new DrawerHeader(activity);
        for (int i = 0; i < 5; i++) {
            tap(header);
        }
        // Runs the work the five taps posted; by then the prompt is up but the menu is still off.
        ShadowLooper.idleMainLooper();
        assertFalse(DebugMenu.INSTANCE.isEnabled());

        // The fifth tap's dialog: its text field is filled and its positive button pressed, as a
        // user would do it.
        android.app.Dialog dialog = ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        EditText text = dialog.findViewById(com.zenrolio.foundation.android.userinteraction.R.id.edit_text);
        text.setText("1234");
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The entered text is kept as the password, yet isEnabled stays false, so storing this
        // password alone does not open the menu.
        assertEquals("1234", DebugMenu.INSTANCE.getPwd());
        assertFalse(DebugMenu.INSTANCE.isEnabled());
    }
}
