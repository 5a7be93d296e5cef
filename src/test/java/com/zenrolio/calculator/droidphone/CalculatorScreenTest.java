/*
 * Runs the launcher activity under Robolectric and drives it with Launch.tap key strings or
 * hardware key events. The main display is then read as the last shown view tagged "number" inside
 * it. start builds a fresh activity before each test and keeps its decor view as root for every
 * lookup.
 */
package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The launcher's calculator screen: memory keys, percent, clear and backspace, a hardware keyboard. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorScreenTest {

    private Activity activity;
    private View root;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        root = activity.getWindow().getDecorView();
    }

    private void tap(String keys) {
        Launch.tap(root, keys);
    }

    /** The number being entered or the result: the last shown number of the main display. */
    private String display() {
        return lastNumber(Launch.findByTag(root, "CurrentCalculationDisplayLayout"));
    }

    /**
     * Depth-first over shown views; a later match overwrites an earlier one, so the last number in
     * tree order wins, and null means none was shown.
     */
    private static String lastNumber(View view) {
        String found = null;
        if (view.isShown() && "number".equals(view.getTag())) {
            found = String.valueOf(Launch.textOf(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String inner = lastNumber(group.getChildAt(i));
                if (inner != null) {
                    found = inner;
                }
            }
        }
        return found;
    }

    @Test
    public void memoryPlusShowsInIndicatorAndRecalls() {
        tap("5{m_plus}");
        View memoryRow = Launch.findByTag(root, "LeftHorizontalScrollView");
        // After M+ the memory row shows the stored 5.
        assertEquals("5", lastNumber(memoryRow));
        // C then 3 replaces the display, so the following recall is what brings 5 back.
        tap("C3");
        assertEquals("3", display());
        tap("{mr}");
        assertEquals("5", display());
    }

    @Test
    public void percent() {
        // 10% of 200 is 20, so equals gives 220.
        tap("200+10%=");
        assertEquals("220", display());
    }

    @Test
    public void clearAndBackspace() {
        // < is backspace: 123 becomes 12.
        tap("123<");
        assertEquals("12", display());
        tap("C");
        assertEquals("0", display());
    }

    @Test
    public void hardwareKeyboardComputes() {
        int[] codes = {KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_PLUS, KeyEvent.KEYCODE_7,
                KeyEvent.KEYCODE_EQUALS};
        for (int code : codes) {
            // Each key sends both a down and an up event, and the looper is idled before the next
            // key.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals("19", display());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "land")
    public void landscapeTitleRunsUpTheLeftStrip() {
        View logo = Launch.findByTag(root, "Logo");
        // The box starts as the logo's own bounds, is mapped through its transform matrix, which
        // carries any rotation or scale, and is then moved by its left and top into the parent's
        // coordinates.
        android.graphics.RectF box = new android.graphics.RectF(0, 0, logo.getWidth(), logo.getHeight());
        logo.getMatrix().mapRect(box);
        box.offset(logo.getLeft(), logo.getTop());
        View menu = Launch.findByTag(root, "MenuButton");
        View keys = Launch.findByTag(root, "m_plus Button");
        // The turned title must sit below the menu button, left of the memory keys and within its
        // parent's height.
        assertTrue(box.toString(), box.top >= menu.getBottom() && box.right <= keys.getLeft()
                && box.bottom <= ((View) logo.getParent()).getHeight());
    }
}
