/*
 * Checks the launcher activity end to end under Robolectric. Keys are tapped through Launch.tap
 * strings and the main display is read back as text, while settings dialogs, popup menus and the
 * clipboard are reached through the view tree and Robolectric shadows. start builds a fresh
 * activity before each test; tests that need the pro row write settings first and call start
 * again, and recreate swaps in a new activity, so root is reassigned in both cases. After every
 * click the main looper is idled so posted work has run before anything is read. Views are found
 * by text or tag with depth-first walks over shown views only.
 */
package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The launcher's calculator screen: its display while typing and over a recreate, the digit cap, repeated
 * equals, long-press clear, memory and math keys, the pro row (GT, tax rate, Tax-, Tax+), the display's
 * indicator dialogs and its long-press menu.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayJobsTest {

    /**
     * Kept for recreate and for reaching the activity's fragment manager.
     */
    private ActivityController<FreeCalculatorPlusMainActivity> controller;
    /**
     * The decor view of the current activity; it is stale after a recreate until reassigned.
     */
    private View root;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        root = controller.get().getWindow().getDecorView();
    }

    private void tap(String keys) {
        Launch.tap(root, keys);
    }

    /** The main display's texts, left to right (digit groups joined, parts split by a space). */
    private String display() {
        return texts(Launch.findByTag(root, "CurrentCalculationDisplayLayout"));
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        // A null view is allowed, and a hidden view hides its whole subtree.
        if (view == null || !view.isShown()) {
            return;
        }
        Object text = Launch.textOf(view);
        if (text != null && text.toString().length() > 0) {
            // Texts tagged "number" are appended bare so digit pieces run together, while any
            // other text gets a space on each side: a number 12 then a text + give "12 + ",
            // trimmed to "12 +".
            out.append("number".equals(view.getTag()) ? "" : " ").append(text).append("number".equals(view.getTag()) ? "" : " ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private void recreate() {
        controller.recreate();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The decor view belonged to the old activity, so root is read again.
        root = controller.get().getWindow().getDecorView();
    }

    @Test
    public void typedNumberShowsAloneAndStateOutlivesRecreate() {
        tap("12");
        assertEquals("12", display());
        tap("+");
        recreate();
        // The pending operator carries over the recreate.
        assertEquals("12 +", display());
        tap("7=");
        assertEquals("19", display());
        recreate();
        assertEquals("19", display());
        // The restored result is the calculator's current value.
        tap("+1=");
        assertEquals("20", display());
    }

    @Test
    public void entryStopsAtTwelveDigits() {
        tap("1234567890123");
        // The thirteenth digit is dropped, and the display groups thousands with commas.
        assertEquals("123,456,789,012", display());
        // Past 12 digits, decimals are still taken up to four.
        tap("C1234567890.12345");
        assertEquals("1,234,567,890.1234", display());
    }

    @Test
    public void repeatedEqualsReappliesTheOperation() {
        tap("2+3=");
        assertEquals("5", display());
        // Equals adds 3 again: 5 becomes 8.
        tap("=");
        assertEquals("8", display());
    }

    @Test
    public void longPressOnBackspaceClears() {
        tap("123");
        // A long press on the backspace key clears the whole entry to 0.
        Launch.findKey(root, '<').performLongClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("0", display());
    }

    @Test
    public void memoryMinusAndMemoryClear() {
        // 5 is stored, then 2 subtracted, leaving 3 for recall.
        tap("5{m_plus}C2{m_minus}C{mr}");
        assertEquals("3", display());
        tap("{mc}");
        // After memory clear the memory row is no longer in the tree.
        assertNull(Launch.findByTag(root, "LeftHorizontalScrollView"));
    }

    @Test
    public void mathKeysOfTheSwipeRow() {
        tap("9{math_square_root}");
        assertEquals("3", display());
        // The reminder row tells what was taken the root of.
        String reminder = texts((View) find(root, "(\u221a").getParent()).replaceAll("[\\s\u00a0]", "");
        assertTrue(reminder, reminder.startsWith("(\u221a9)"));
        tap("{math_squared}");
        assertEquals("9", display());
        tap("C4{math_reciprocal}");
        assertEquals("0.25", display());
        tap("C{math_pi}");
        // Only the leading digits of pi are checked.
        assertTrue(display(), display().startsWith("3.14159"));
    }

    /** Starts the screen again with the pro buttons on (GT, tax rate, Tax-, Tax+), a tax rate of 10 and 2 decimals. */
    private void startWithProButtons() {
        // These settings are written before start builds a new activity; the activity from the
        // @Before step is left as it was.
        com.zenrolio.foundation.android.BaseApplication.getApplicationSettings().setBoolean("ProButtonsSetting", true);
        com.zenrolio.foundation.android.BaseApplication.getApplicationSettings().setString("TaxRateSetting", "10");
        com.zenrolio.foundation.android.BaseApplication.getApplicationSettings().setString("edittext_decimal", "2");
        start();
    }

    @Test
    public void proRowIsOffForAFreeUser() {
        // With no ProButtonsSetting written, neither the grand-total key nor the tax-plus key
        // exists.
        assertNull(Launch.findByTag(root, "grand_total Button"));
        assertNull(Launch.findByTag(root, "tax_plus Button"));
    }

    /** The dialog the display's indicators and the rate key open (PreferenceDialogBase's tag). */
    private androidx.fragment.app.DialogFragment shownDialog() {
        // Returns null if no fragment has that tag; the cast fails if another kind of fragment
        // holds it.
        return (androidx.fragment.app.DialogFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
    }

    /** Taps the transparent indicator that lies over the shown view with this text or tag. */
    private void tapIndicatorOver(String textOrTag) {
        // The label must be shown, or find returns null and the next line throws.
        View label = find(root, textOrTag);
        int[] at = new int[2];
        label.getLocationInWindow(at);
        // The label's centre in window coordinates; the search keeps the smallest clickable image
        // over that point.
        View marker = marker(root, at[0] + label.getWidth() / 2, at[1] + label.getHeight() / 2, null);
        marker.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static View find(View view, String textOrTag) {
        if (!view.isShown()) {
            return null;
        }
        // Matches either the text, via String.valueOf so a null text reads "null", or the tag; the
        // first match in depth-first order wins.
        if (textOrTag.equals(String.valueOf(Launch.textOf(view))) || textOrTag.equals(view.getTag())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), textOrTag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The smallest shown untagged clickable ImageView that covers the point. */
    private static View marker(View view, int x, int y, View best) {
        if (!view.isShown()) {
            return best;
        }
        // getClass is compared exactly, so ImageView subclasses never qualify; the view must also
        // have a click listener.
        if (view.getClass() == android.widget.ImageView.class && view.hasOnClickListeners()) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // Bounds are half-open: the right and bottom edges fall outside.
            boolean covers = x >= at[0] && x < at[0] + view.getWidth() && y >= at[1] && y < at[1] + view.getHeight();
            // Of the covering images the one with the smallest area wins; on a tie the one found
            // first stays.
            if (covers && (best == null || view.getWidth() * view.getHeight() < best.getWidth() * best.getHeight())) {
                best = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                best = marker(group.getChildAt(i), x, y, best);
            }
        }
        return best;
    }

    /** Sets the tax rate through the rate key's dialog. */
    private void setTaxRate(String rate) {
        // The rate key opens the tax-rate dialog; the value is typed into its field and confirmed
        // with the positive button.
        tap("{rate}");
        app.settingsui.TaxRateInputDialog dialog = (app.settingsui.TaxRateInputDialog) shownDialog();
        dialog.inputField.setText(rate);
        ((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void rateKeySetsTheTaxRateForTaxPlusAndTaxMinus() {
        startWithProButtons();
        setTaxRate("10");
        // The new rate shows at once.
        assertTrue(find(root, "10%") != null);
        // At 10%, Tax+ takes 100 to 110 and Tax- brings it back to 100.
        tap("100{tax_plus}");
        assertEquals("110", display());
        tap("{tax_minus}");
        assertEquals("100", display());
    }

    @Test
    public void grandTotalSumsTheResults() {
        startWithProButtons();
        // The GT indicator appears only once a result exists.
        assertNull(find(root, "GT"));
        tap("2+3=");
        assertTrue(find(root, "GT") != null);
        tap("4+1={grand_total}");
        // The results 5 and 5 sum to 10.
        assertEquals("10", display());
    }

    /** The key of the preference whose dialog is shown; closes that dialog. */
    private String closeShownDialog() {
        app.settingsui.PreferenceDialogBase dialog = (app.settingsui.PreferenceDialogBase) shownDialog();
        // The key is read before dismissing, and the looper is idled so the removal has run before
        // the next dialog is looked up.
        String key = dialog.preference.getKey();
        dialog.dismiss();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return key;
    }

    @Test
    public void indicatorsOpenTheirDialogs() {
        startWithProButtons();
        setTaxRate("10");
        tap("2+3=");
        // Each indicator is found by the view it lies over and identified by its dialog's
        // preference key.
        tapIndicatorOver("PrecisionTextView");
        assertEquals("edittext_decimal", closeShownDialog());
        tapIndicatorOver("GT");
        assertEquals("GrandTotalIndicatorSetting", closeShownDialog());
        tapIndicatorOver("10%");
        assertEquals("TaxRateSetting", closeShownDialog());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "land")
    public void landscapePrecisionIndicator() {
        startWithProButtons();
        tapIndicatorOver("PrecisionTextView");
        assertEquals("edittext_decimal", closeShownDialog());
    }

    @Test
    public void pickedDecimalPlacesShowAtOnce() {
        com.zenrolio.foundation.android.BaseApplication.getApplicationSettings().setString("edittext_decimal", "4");
        start();
        tapIndicatorOver("PrecisionTextView");
        // The list item at position 3 is the choice the precision indicator then shows as 2.
        org.robolectric.Shadows.shadowOf(((androidx.appcompat.app.AlertDialog) shownDialog().getDialog()).getListView()).performItemClick(3);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2", String.valueOf(Launch.textOf(find(root, "PrecisionTextView"))));
        tap("2/3=");
        // At two decimals, 2/3 = 0.666… rounds up to 0.67.
        assertEquals("0.67", display());
    }

    /** Long-presses the main display and picks the item of its menu whose title starts so. */
    private void pickFromDisplayMenu(String titleStart) {
        ((View) Launch.findByTag(root, "CurrentCalculationDisplayLayout").getParent()).performLongClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The menu is Robolectric's latest popup window for the application.
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The list is taken by android.R.id.list when present, otherwise as the first ListView
        // found depth-first.
        android.widget.ListView list = (android.widget.ListView) popup.getContentView().findViewById(android.R.id.list) != null
                ? (android.widget.ListView) popup.getContentView().findViewById(android.R.id.list) : listIn(popup.getContentView());
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.MenuItem item = (android.view.MenuItem) list.getAdapter().getItem(i);
            // Titles are gathered only for the failure message.
            titles.append(item.getTitle()).append('|');
            if (item.getTitle().toString().startsWith(titleStart)) {
                // Clicks the item through the list with no row view, then returns at once.
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                return;
            }
        }
        // No title matched, so the test fails and lists every title seen.
        throw new AssertionError("no '" + titleStart + "' in " + titles);
    }

    private static android.widget.ListView listIn(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void displayMenuCopiesSharesAndPastes() {
        tap("12+7=");
        pickFromDisplayMenu("Copy");
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                controller.get().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Copy puts the result 19 on the clipboard as plain text.
        assertEquals("19", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        pickFromDisplayMenu("Share");
        // Share starts a chooser whose EXTRA_INTENT is the ACTION_SEND intent carrying 19.
        android.content.Intent chooser = org.robolectric.Shadows.shadowOf(controller.get()).getNextStartedActivity();
        android.content.Intent send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(android.content.Intent.ACTION_SEND, send.getAction());
        assertEquals("19", send.getStringExtra(android.content.Intent.EXTRA_TEXT));
        // A clip set by the test is pasted into the cleared display, which then shows 42.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("", "42"));
        tap("C");
        pickFromDisplayMenu("Paste");
        assertEquals("42", display());
    }
}
