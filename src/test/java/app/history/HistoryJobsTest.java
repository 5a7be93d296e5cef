package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ListMenuItemView;

import app.fraction.HistoryItem;
import app.fraction.OwnedHolder;

import com.zenrolio.calculator.droidphone.FreeCalculatorPlusMainActivity;
import com.zenrolio.calculator.droidphone.HistoryItemView;
import com.zenrolio.calculator.droidphone.calculatorplusresources.R;
import com.zenrolio.calculator.droidphone.history.newhistory.NewHistoryScreen;
import com.zenrolio.foundation.android.ZenrolioApplication;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The history panel's jobs on the calculator screen: open/close, list, item menu, comments, clear, new-history screen. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobsTest {
    private ActivityController<FreeCalculatorPlusMainActivity> controller;

    @Before
    public void start() {
        controller = HistoryPanelTest.start();
        // Screens the start itself opens are not this test's.
        while (shadowOf(controller.get()).getNextStartedActivity() != null) {
        }
    }

    private View root() {
        return controller.get().getWindow().getDecorView();
    }

    private void keys(String... keys) {
        HistoryPanelTest.tap(root(), keys);
    }

    /** The display part that opens the panel (its tap toggles it, its swipe opens it). */
    private View display() {
        View display = HistoryPanelTest.findByTag(root(), "CurrentCalculationDisplayLayout");
        while (!display.hasOnClickListeners()) {
            display = (View) display.getParent();
        }
        return display;
    }

    private View panel() {
        return HistoryPanelTest.findByTag(root(), "History");
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * The calculator runs history changes (comment, delete) as a background task started when the main thread
     * is idle, then the list rebinds: waits for what the screen shows.
     */
    private static void waitFor(String what, BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(what, shown.getAsBoolean());
    }

    private List<HistoryItemView> open() {
        display().performClick();
        idle();
        assertNotNull(panel());
        return entries();
    }

    private List<HistoryItemView> entries() {
        return items(panel(), new ArrayList<>());
    }

    private static List<HistoryItemView> items(View view, List<HistoryItemView> out) {
        if (view instanceof HistoryItemView) {
            out.add((HistoryItemView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            items(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static String text(View view) {
        return HistoryPanelTest.texts(view, new StringBuilder()).toString().trim();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps the entry's ⋮ and picks a menu item in the popup window it shows. */
    private static void menu(HistoryItemView item, int action) throws ReflectiveOperationException {
        click(item.findViewById(R.id.history_item_menu_button));
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> windows = (List<?>) views.get(global.getMethod("getInstance").invoke(null));
        ListView list = find((View) windows.get(windows.size() - 1), ListView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((ListMenuItemView) list.getChildAt(i)).getItemData().getItemId() == action) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + action);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the entry's comment icon, types the comment and saves it; returns the editor's subtitle. */
    private static String comment(HistoryItemView item, String text) {
        click(item.commentButton.getVisibility() == View.VISIBLE ? item.commentButton : item.commentText);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView subtitle = dialog.findViewById(R.id.subtitle);
        String shown = subtitle.getVisibility() == View.VISIBLE ? subtitle.getText().toString() : "";
        find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        return shown;
    }

    @Test
    public void panelOpensBySwipeOrTapAndClosesByItsButtonOrTap() {
        keys("n1", "n2", "add", "n7", "equals");
        View display = display();
        long t = SystemClock.uptimeMillis();
        display.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int i = 1; i <= 10; i++) {
            display.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 100, 20 + 30 * i, 0));
        }
        display.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 100, 320, 0));
        idle();
        assertNotNull("a swipe opens the panel", panel());
        click(HistoryPanelTest.findByTag(root(), "dc_close"));
        assertNull(panel());
        open();
        click(display());
        assertNull("a second tap closes it", panel());
    }

    @Test
    public void entriesAreNewestFirstAndGroupedByChain() {
        // 12+7= continued by +1= is one chain; a new number after a result starts the next.
        keys("n1", "n2", "add", "n7", "equals", "add", "n1", "equals", "n5", "multiply", "n2", "equals");
        List<HistoryItemView> items = open();
        assertEquals(3, items.size());
        assertEquals("5 × 2 = 10", text(items.get(0)));
        assertEquals("19 + 1 = 20", text(items.get(1)));
        assertEquals("12 + 7 = 19", text(items.get(2)));
        assertEquals(HistoryItem.NO_GROUP, ((OwnedHolder) items.get(0).item).getOwner());
        assertEquals(HistoryItem.TOP, ((OwnedHolder) items.get(1).item).getOwner());
        assertEquals(HistoryItem.BOTTOM, ((OwnedHolder) items.get(2).item).getOwner());
        String today = android.text.format.DateUtils.formatDateTime(controller.get(), System.currentTimeMillis(),
                android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_NO_YEAR
                        | android.text.format.DateUtils.FORMAT_ABBREV_MONTH).toUpperCase();
        assertTrue(items.get(0).dateLabel.getText().toString(), items.get(0).dateLabel.getText().toString().startsWith(today));
    }

    @Test
    public void menuRecallsExpressionOrResult() throws Exception {
        keys("n1", "n2", "add", "n7", "equals", "clear");
        menu(open().get(0), R.id.action_recall_result);
        assertNull(panel());
        assertEquals("19", text(HistoryPanelTest.findByTag(root(), "CurrentCalculationDisplayLayout")));
        menu(open().get(0), R.id.action_recall_expression);
        assertNull(panel());
        assertEquals("12 + 7", text(HistoryPanelTest.findByTag(root(), "CurrentCalculationDisplayLayout")));
    }

    @Test
    public void menuCopiesSharesAndDeletes() throws Exception {
        keys("n1", "n2", "add", "n7", "equals");
        Activity activity = controller.get();
        menu(open().get(0), R.id.action_copy);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("12 + 7 = 19", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        menu(entries().get(0), R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // An entry without a comment: only its calculation (after the comment's empty line).
        assertEquals("12 + 7 = 19", send.getStringExtra(Intent.EXTRA_TEXT).trim());

        menu(entries().get(0), R.id.action_delete);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        waitFor("the entry leaves the list", () -> entries().isEmpty());
        // Gone from app.db too.
        controller.recreate();
        idle();
        assertTrue(open().isEmpty());
    }

    @Test
    public void commentIsSavedOnTheEntryAndShared() throws Exception {
        keys("n1", "n2", "add", "n7", "equals");
        assertEquals("Free notes used: 0", comment(open().get(0), "Rent"));
        waitFor("the comment in place of its icon", () -> "Rent".equals(entries().get(0).commentText.getText().toString())
                && entries().get(0).commentButton.getVisibility() == View.GONE);
        controller.recreate();
        idle();
        HistoryItemView item = open().get(0);
        assertEquals("Rent", item.commentText.getText().toString());
        menu(item, R.id.action_share);
        Intent send = shadowOf(controller.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Rent\n12 + 7 = 19", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void freeUserPastThreeCommentsIsOfferedThePaywall() throws Exception {
        keys("n2", "add", "n2", "equals", "n3", "add", "n3", "equals", "n4", "add", "n4", "equals", "n5", "add", "n5",
                "equals");
        assertEquals(texts(open()), 3, entries().size());
        assertEquals("Free notes used: 0", comment(entries().get(0), "a"));
        assertEquals("Free notes used: 1", comment(entries().get(1), "b"));
        assertEquals("Free notes used: 2", comment(entries().get(2), "c"));
        // A commented entry stays editable.
        assertEquals("Free notes used: 3", comment(entries().get(2), "c2"));
        waitFor("the edited comment", () -> "c2".equals(entries().get(2).commentText.getText().toString()));

        // The fourth comment, on the oldest entry further down: the get-more offer instead of the editor.
        ListView list = find(panel(), ListView.class);
        list.setSelection(list.getCount() - 1);
        idle();
        HistoryItemView oldest = entries().get(entries().size() - 1);
        assertEquals("2 + 2 = 4", text(oldest));
        click(oldest.commentButton);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("Free notes used: 3", ((TextView) offer.findViewById(R.id.subtitle)).getText().toString());
        click(offer.findViewById(R.id.getMoreButton));
        assertFalse(offer.isShowing());
        Intent paywall = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), paywall.getComponent().getClassName());
        SubscriptionConfig config = paywall.getParcelableExtra("KEY_CONFIG");
        assertEquals("getMoreComments", config.placement);
    }

    @Test
    public void clearAsksThenRemovesEveryEntryButNotTheDisplay() {
        keys("n1", "n2", "add", "n7", "equals", "n5", "multiply", "n2", "equals");
        assertEquals(2, open().size());
        click(HistoryPanelTest.findByTag(root(), "clear_history"));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("cancel keeps the entries", 2, entries().size());

        click(HistoryPanelTest.findByTag(root(), "clear_history"));
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(panel());
        assertEquals("10", lastNumber(HistoryPanelTest.findByTag(root(), "CurrentCalculationDisplayLayout")));
        assertTrue(open().isEmpty());
        controller.recreate();
        idle();
        assertTrue(open().isEmpty());
    }

    @Test
    public void newHistoryScreenIsShownToUpgradersFromBefore630() {
        keys("n1", "add", "n1", "equals");
        open();
        click(HistoryPanelTest.findByTag(root(), "dc_close"));
        assertNull("a fresh install sees no new-history screen", shadowOf(controller.get()).getNextStartedActivity());

        ZenrolioApplication.getInstance().statistics.settings.putString("application.prev_version", "6.2.0");
        open();
        click(HistoryPanelTest.findByTag(root(), "dc_close"));
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NewHistoryScreen.class.getName(), started.getComponent().getClassName());
    }

    private static String texts(List<HistoryItemView> items) {
        StringBuilder out = new StringBuilder();
        for (HistoryItemView item : items) {
            out.append(text(item)).append("; ");
        }
        return out.toString();
    }

    private static String lastNumber(View view) {
        String found = null;
        if (view.isShown() && "number".equals(view.getTag())) {
            found = String.valueOf(HistoryPanelTest.textOf(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String inner = lastNumber(((ViewGroup) view).getChildAt(i));
            if (inner != null) {
                found = inner;
            }
        }
        return found;
    }
}
