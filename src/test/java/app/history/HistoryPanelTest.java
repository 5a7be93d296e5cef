package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zenrolio.calculator.droidphone.Launch;
import com.zenrolio.calculator.droidphone.FreeCalculatorPlusMainActivity;
import com.zenrolio.calculator.droidphone.HistoryItemView;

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
        tap(root, "n1", "n2", "add", "n7", "equals", "clear");
        View item = openPanel(root);
        assertEquals("12 + 7 = 19", texts(item, new StringBuilder()).toString().trim());
        AdapterView<?> list = (AdapterView<?>) item.getParent();
        int position = list.getPositionForView(item);
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(Launch.findByTag(root, "History"));
        // The recalled entry is back in the calculator, ready for its equals.
        assertEquals("12 + 7", texts(root, new StringBuilder()).toString().trim());
    }

    @Test
    public void historyOutlivesRecreate() {
        ActivityController<FreeCalculatorPlusMainActivity> controller = start();
        tap(controller.get().getWindow().getDecorView(), "n1", "n2", "add", "n7", "equals");
        controller.recreate();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View item = openPanel(controller.get().getWindow().getDecorView());
        assertEquals("12 + 7 = 19", texts(item, new StringBuilder()).toString().trim());
    }

    static ActivityController<FreeCalculatorPlusMainActivity> start() {
        ActivityController<FreeCalculatorPlusMainActivity> controller = Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    static void tap(View root, String... keys) {
        for (String key : keys) {
            Launch.findByTag(root, key + " Button").performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** Taps the display (its toggle opens the panel) and returns the only history entry shown. */
    static View openPanel(View root) {
        View display = Launch.findByTag(root, "CurrentCalculationDisplayLayout");
        while (!display.hasOnClickListeners()) {
            display = (View) display.getParent();
        }
        display.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View panel = Launch.findByTag(root, "History");
        assertNotNull(panel);
        return findItem(panel);
    }

    static View findItem(View view) {
        if (view instanceof HistoryItemView) {
            return view;
        }
        View found = null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View item = findItem(((ViewGroup) view).getChildAt(i));
            if (item != null) {
                assertNull("one entry", found);
                found = item;
            }
        }
        return found;
    }

    static StringBuilder texts(View view, StringBuilder out) {
        Object text = Launch.textOf(view);
        if (view.isShown() && view.getTag() != null && text != null && text.toString().length() > 0) {
            out.append(text).append(' ');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
