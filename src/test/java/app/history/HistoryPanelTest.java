/*
 * Drives the calculator activity under Robolectric to check its history panel. Entries are made by
 * clicking tagged key buttons, and the panel is opened by clicking the nearest clickable ancestor
 * of the display. The single history entry is then found by walking the view tree. Each test
 * builds a fresh activity with start, and every click is followed by idling the main looper so
 * posted work has run before views are read. Texts are gathered depth-first from shown, tagged
 * views and joined by spaces, which is why the assertions trim the result.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zenrolio.calculator.droidphone.Launch;
import com.zenrolio.calculator.droidphone.FreeCalculatorPlusMainActivity;
import com.zenrolio.calculator.droidphone.HistoryItemView;
import com.zenrolio.calculator.droidphone.history.newhistory.NewHistoryScreen;
import com.zenrolio.foundation.android.ZenrolioApplication;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** After 12+7= a tap on the display opens the history panel; its entry recalls 12 + 7 and closes it; history outlives a recreate. */
@RunWith(RobolectricTestRunner.class)
public class HistoryPanelTest {

    @Test
    public void entryIsListedAndRecalled() {
        View root = start().get().getWindow().getDecorView();
        // The final clear empties the display, so the later check that it reads 12 + 7 can pass
        // only through the recall.
        tap(root, "n1", "n2", "add", "n7", "equals", "clear");
        View item = openPanel(root);
        assertEquals("12 + 7 = 19", texts(item, new StringBuilder()).toString().trim());
        // The click goes through the adapter view with the entry's own position and id, as a real
        // tap on the row would.
        AdapterView<?> list = (AdapterView<?>) item.getParent();
        int position = list.getPositionForView(item);
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A null lookup here means the recall closed the panel.
        assertNull(Launch.findByTag(root, "History"));
        // The recalled entry is back in the calculator, ready for its equals.
        assertEquals("12 + 7", texts(root, new StringBuilder()).toString().trim());
    }

    @Test
    public void historyOutlivesRecreate() {
        ActivityController<FreeCalculatorPlusMainActivity> controller = start();
        tap(controller.get().getWindow().getDecorView(), "n1", "n2", "add", "n7", "equals");
        // recreate replaces the activity, so the decor view is read again from controller.get()
        // afterwards, and the entry must carry over into the new activity.
        controller.recreate();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View item = openPanel(controller.get().getWindow().getDecorView());
        assertEquals("12 + 7 = 19", texts(item, new StringBuilder()).toString().trim());
    }

    @Test
    public void backClosesThePanelThenLeaves() {
        Activity activity = start().get();
        View root = activity.getWindow().getDecorView();
        tap(root, "n1", "add", "n1", "equals");
        openPanel(root);
        // The first back only closes the panel; the activity is not finishing until the second
        // back.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(Launch.findByTag(root, "History"));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newHistoryScreenShowsOnceToAnUpgrader() {
        // The previous-version setting is written before the activity starts, so this launch is
        // seen as coming after an earlier version.
        ZenrolioApplication.getInstance().statistics.settings.putString("application.prev_version", "6.2.5");
        ActivityController<FreeCalculatorPlusMainActivity> controller = start();
        tap(controller.get().getWindow().getDecorView(), "n1", "add", "n1", "equals");
        assertEquals(NewHistoryScreen.class.getName(), openAndClose(controller).getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so null here means the second open
        // started nothing new.
        assertNull("next open", openAndClose(controller));
        controller.recreate();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After a recreate the screen still does not come back.
        assertNull("next start", openAndClose(controller));
    }

    /** Opens and closes the panel; returns the screen it started, if any. */
    static Intent openAndClose(ActivityController<FreeCalculatorPlusMainActivity> controller) {
        View root = controller.get().getWindow().getDecorView();
        openPanel(root);
        Launch.findByTag(root, "dc_close").performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Returns null when no activity was started since the last read.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    static ActivityController<FreeCalculatorPlusMainActivity> start() {
        // setup takes the activity through create, start, resume and visible; idling then runs
        // whatever those steps posted.
        ActivityController<FreeCalculatorPlusMainActivity> controller = Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    static void tap(View root, String... keys) {
        for (String key : keys) {
            // Each key is looked up by its tag, the key name plus " Button"; if the tag is absent
            // the lookup gives null and the click throws.
            Launch.findByTag(root, key + " Button").performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** Taps the display (its toggle opens the panel) and returns the only history entry shown. */
    static View openPanel(View root) {
        View display = Launch.findByTag(root, "CurrentCalculationDisplayLayout");
        // Climbs from the display layout to the first ancestor with a click listener, whose click
        // toggles the panel; the loop assumes such an ancestor exists.
        while (!display.hasOnClickListeners()) {
            display = (View) display.getParent();
        }
        display.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View panel = Launch.findByTag(root, "History");
        // The panel must be in the tree once the click has been processed.
        assertNotNull(panel);
        return findItem(panel);
    }

    static View findItem(View view) {
        if (view instanceof HistoryItemView) {
            return view;
        }
        View found = null;
        // Depth-first; the loop condition doubles as the ViewGroup check, so leaves run no
        // iterations, and a HistoryItemView's own children are never searched.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View item = findItem(((ViewGroup) view).getChildAt(i));
            if (item != null) {
                // A second entry anywhere in the tree fails the test, so a non-null result proves
                // exactly one entry is shown; with none the helper returns null.
                assertNull("one entry", found);
                found = item;
            }
        }
        return found;
    }

    static StringBuilder texts(View view, StringBuilder out) {
        Object text = Launch.textOf(view);
        // Only shown views with a tag and non-empty text count, each followed by one space, so
        // texts A and B come out as "A B" after trimming.
        if (view.isShown() && view.getTag() != null && text != null && text.toString().length() > 0) {
            out.append(text).append(' ');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
