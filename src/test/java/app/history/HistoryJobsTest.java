/*
 * Drives the calculator screen's history panel the way a user would, with key taps, swipes, long
 * presses, popup menus and dialogs, and checks what the screen shows. Each test starts from a
 * fresh controller and drains the screens the launch itself opened. Helpers find views by tag from
 * the decor view, collect views of a type depth-first, and idle the main looper after each action;
 * history changes finish on a background task, so waitFor polls until the list shows them. pick
 * reaches the popup menu through WindowManagerGlobal's private window list. The subscriber test
 * adds to StubBilling's static purchase list and clears it in a finally block.
 */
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
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ListMenuItemView;

import app.fraction.HistoryItem;
import app.fraction.OwnedHolder;
import app.purchase2.ProductCatalog;
import app.settings4.CommentsCountSettings;

import com.zenrolio.calculator.droidphone.Launch;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StubBilling;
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
import org.robolectric.Robolectric;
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
        // HistoryPanelTest.start launches the calculator activity and returns its controller; each
        // test gets a new one.
        controller = HistoryPanelTest.start();
        // Screens the start itself opens are not this test's.
        while (shadowOf(controller.get()).getNextStartedActivity() != null) {
        }
    }

    private View root() {
        // Searching from the decor view covers the whole window, so findByTag also reaches the
        // history panel once it is open.
        return controller.get().getWindow().getDecorView();
    }

    private void keys(String... keys) {
        HistoryPanelTest.tap(root(), keys);
    }

    /** The display part that opens the panel (its tap toggles it, its swipe opens it). */
    private View display() {
        View display = Launch.findByTag(root(), "CurrentCalculationDisplayLayout");
        // The tagged display layout may itself have no click listener, so this climbs to the first
        // ancestor that does; if none has one, the cast of the non-View view root fails.
        while (!display.hasOnClickListeners()) {
            display = (View) display.getParent();
        }
        return display;
    }

    private View previousRow() {
        return Launch.findByTag(root(), "PreviousDecimalCalculationDisplayLayout");
    }

    private View panel() {
        // Returns null while the panel is closed, which the tests use as their closed check.
        return Launch.findByTag(root(), "History");
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * The calculator runs history changes (comment, delete) as a background task started when the main thread
     * is idle, then the list rebinds: waits for what the screen shows.
     */
    private static void waitFor(String what, BooleanSupplier shown) throws InterruptedException {
        // At most 200 rounds: the sleep gives the background task time to run and the idle
        // delivers its posted rebind, so the wait ends after about 2 s of sleeping.
        for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(what, shown.getAsBoolean());
    }

    private List<HistoryItemView> open() {
        // A tap toggles the panel, so this opens it only if it is closed at the call.
        display().performClick();
        idle();
        assertNotNull(panel());
        return entries();
    }

    private List<HistoryItemView> entries() {
        // Collected anew on each call, because rows are rebound and recycled after every change.
        return all(panel(), HistoryItemView.class, new ArrayList<>());
    }

    /** Scrolls the list to its end and returns the oldest entry. */
    private HistoryItemView oldest() {
        ListView list = all(panel(), ListView.class, new ArrayList<>()).get(0);
        // Selecting the last position scrolls the oldest row into the recycled views; the list is
        // newest first, so the last entry collected is the oldest.
        list.setSelection(list.getCount() - 1);
        idle();
        return entries().get(entries().size() - 1);
    }

    private static <T extends View> List<T> all(View view, Class<T> type, List<T> out) {
        // Depth-first, parent before children, so matches come in screen order of the layout tree.
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all(((ViewGroup) view).getChildAt(i), type, out);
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

    /** Taps the entry's ⋮ and picks a menu item. */
    private static void menu(HistoryItemView item, int action) throws ReflectiveOperationException {
        // The ⋮ button is found by id inside the row, then the menu item is picked from the popup
        // it opens.
        click(item.findViewById(R.id.history_item_menu_button));
        pick(action);
    }

    /** Picks a menu item in the popup window shown last. */
    private static void pick(int action) throws ReflectiveOperationException {
        // The popup menu is a separate window with no public handle, so the private list of root
        // views is read by reflection; the last one added is the popup just shown.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> windows = (List<?>) views.get(global.getMethod("getInstance").invoke(null));
        ListView list = all((View) windows.get(windows.size() - 1), ListView.class, new ArrayList<>()).get(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows the list has laid out are searched; performItemClick gets the position and
            // id a real tap would pass.
            if (((ListMenuItemView) list.getChildAt(i)).getItemData().getItemId() == action) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + action);
    }

    /** Presses the entry in its list until the press is long. */
    private static void longPress(HistoryItemView item) {
        // Events go to the parent list, which hit-tests them and detects the long press as it
        // would for a finger.
        View list = (View) item.getParent();
        long t = SystemClock.uptimeMillis();
        // getLeft and getTop are relative to the list, so this is the row's centre in the list's
        // own coordinates.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding past the long-press timeout, with a 200 ms margin, lets the long-press callback
        // fire while the finger is down.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 200, TimeUnit.MILLISECONDS);
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Taps the entry's comment icon, types the comment and saves it; returns the editor's subtitle. */
    private static String comment(HistoryItemView item, String text) {
        // The comment icon shows only while the entry has no comment; once it has one, its comment
        // text is what opens the editor.
        click(item.commentButton.getVisibility() == View.VISIBLE ? item.commentButton : item.commentText);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView subtitle = dialog.findViewById(R.id.subtitle);
        // A hidden subtitle is reported as an empty string, which is how a subscriber's editor
        // without a free-notes count shows up.
        String shown = subtitle.getVisibility() == View.VISIBLE ? subtitle.getText().toString() : "";
        all(dialog.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0).setText(text);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Saving closes the editor; the saved text reaches the list later, via the background
        // task.
        assertFalse(dialog.isShowing());
        return shown;
    }

    @Test
    public void panelOpensBySwipeOrTapAndClosesByItsButtonTapOrSwipe() {
        keys("n1", "n2", "add", "n7", "equals");
        // Starts 20 px down the display and moves 30 px a step, 300 px down in all.
        swipe(display(), 20, 30);
        assertNotNull("a swipe down the display opens the panel", panel());
        click(Launch.findByTag(root(), "dc_close"));
        assertNull(panel());
        open();
        click(display());
        assertNull("a second tap closes it", panel());
        open();
        // Moves up 30 px a step from 50, ending at -250, above the display's top.
        swipe(display(), 50, -30);
        assertNull("a swipe up the display closes it", panel());
    }

    @Test
    public void dragUpOnTheOpenPanelClosesItWhileItsButtonsKeepTheirTaps() {
        keys("n1", "add", "n1", "equals");
        open();
        View clear = Launch.findByTag(root(), "clear_history");
        // The middle of the clear button, measured from the panel's top, since the panel gets the
        // events.
        float y = y(clear) + clear.getHeight() / 2f;
        // Touches go through the panel, which takes a drag from its footer's buttons but leaves them a tap.
        swipe(panel(), y, 0);
        // A drag of step 0 never moves, so it is a tap: the clear button opens its confirmation
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // The same start moving upward is a drag, which the panel takes and closes on.
        swipe(panel(), y, -30);
        assertNull(panel());
    }

    /** The view's top in the panel. */
    private float y(View view) {
        int[] at = new int[2];
        int[] panelAt = new int[2];
        view.getLocationInWindow(at);
        panel().getLocationInWindow(panelAt);
        // Both tops are in window coordinates, so their difference is the view's offset inside the
        // panel.
        return at[1] - panelAt[1];
    }

    /** A quick vertical drag over the view, ten steps of step pixels from fromY. */
    private static void swipe(View view, float fromY, float step) {
        // Ten moves 20 ms apart and the up at 220 ms; x stays at 100, so with fromY 20 and step 30
        // the finger ends at y 320.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 100, fromY + step * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 100, fromY + step * 10, 0));
        idle();
    }

    @Test
    public void entriesAreNewestFirstAndGroupedByChain() {
        // 12+7= continued by +1= is one chain; a new number after a result starts the next.
        keys("n1", "n2", "add", "n7", "equals", "add", "n1", "equals", "n5", "multiply", "n2", "equals");
        List<HistoryItemView> items = open();
        // Three entries: the two chained calculations and the new one.
        assertEquals(3, items.size());
        assertEquals("5 × 2 = 10", text(items.get(0)));
        assertEquals("19 + 1 = 20", text(items.get(1)));
        assertEquals("12 + 7 = 19", text(items.get(2)));
        // Newest first: 5 × 2 stands alone, while the chain shows 19 + 1 as its top and 12 + 7 as
        // its bottom.
        assertEquals(HistoryItem.NO_GROUP, ((OwnedHolder) items.get(0).item).getOwner());
        assertEquals(HistoryItem.TOP, ((OwnedHolder) items.get(1).item).getOwner());
        assertEquals(HistoryItem.BOTTOM, ((OwnedHolder) items.get(2).item).getOwner());
        // Today's date with abbreviated month and no year, upper-cased, which the newest entry's
        // date label must start with.
        String today = android.text.format.DateUtils.formatDateTime(controller.get(), System.currentTimeMillis(),
                android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_NO_YEAR
                        | android.text.format.DateUtils.FORMAT_ABBREV_MONTH).toUpperCase();
        assertTrue(items.get(0).dateLabel.getText().toString(), items.get(0).dateLabel.getText().toString().startsWith(today));
    }

    @Test
    public void entryShowsItsResultBelowItsExpression() {
        keys("n1", "n2", "add", "n7", "equals");
        List<View> views = all(open().get(0), View.class, new ArrayList<>());
        View expression = views.stream().filter(v -> "12".equals(Launch.textOf(v))).findFirst().get();
        View result = views.stream().filter(v -> "19".equals(Launch.textOf(v))).findFirst().get();
        // The expression's bottom is at or above the result's top, so the result sits below.
        assertTrue(expression.getBottom() <= result.getTop());
    }

    @Test
    public void menuRecallsExpressionOrResult() throws Exception {
        // The final clear empties the display, so the recalled values are the only thing it shows.
        keys("n1", "n2", "add", "n7", "equals", "clear");
        // A long press on the entry shows the same menu as its ⋮.
        longPress(open().get(0));
        // Picking from the long-press menu recalls the value and closes the panel.
        pick(R.id.action_recall_result);
        assertNull(panel());
        assertEquals("19", text(Launch.findByTag(root(), "CurrentCalculationDisplayLayout")));
        menu(open().get(0), R.id.action_recall_expression);
        assertNull(panel());
        assertEquals("12 + 7", text(Launch.findByTag(root(), "CurrentCalculationDisplayLayout")));
    }

    @Test
    public void tapAndLongPressActOnTheRowTheyHit() throws Exception {
        // Three separate calculations, so index 2 is the oldest, 6 × 6 = 36.
        keys("n6", "multiply", "n6", "equals", "n5", "n0", "subtract", "n8", "equals", "n3", "add", "n4", "equals");
        HistoryItemView oldest = open().get(2);
        assertEquals("6 × 6 = 36", text(oldest));
        longPress(oldest);
        pick(R.id.action_recall_result);
        assertEquals("36", text(Launch.findByTag(root(), "CurrentCalculationDisplayLayout")));
        // The recall closed the panel; reopening gives fresh row views.
        oldest = open().get(2);
        ListView list = (ListView) oldest.getParent();
        int position = list.getPositionForView(oldest);
        // A plain tap on the row recalls its expression, not its result.
        list.performItemClick(oldest, position, list.getItemIdAtPosition(position));
        idle();
        assertEquals("6 × 6", text(Launch.findByTag(root(), "CurrentCalculationDisplayLayout")));
    }

    /** In landscape the list starts with a spacer header; a tap or long press on a row's expression strip acts on that row. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "land")
    public void landscapeRowsExpressionStripActsOnItsRow() throws Exception {
        // Two entries; in landscape the spacer header is not a HistoryItemView, so index 1 is the
        // oldest.
        keys("n6", "multiply", "n6", "equals", "n3", "add", "n4", "equals");
        click(Launch.findByTag(root(), "InlineMultiCalculationsDisplayLayout"));
        HistoryItemView oldest = entries().get(1);
        assertEquals("6 × 6 = 36", text(oldest));
        // The first child of the row's auto-scrolling strip is the expression strip that takes the
        // long press.
        all(oldest, app.ads.views.AutoHorizontalScrollView.class, new ArrayList<>()).get(0).getChildAt(0).performLongClick();
        idle();
        pick(R.id.action_recall_result);
        assertNull(panel());
        // In landscape the current calculation is found under this tag instead of the Layout one.
        assertEquals("36", text(Launch.findByTag(root(), "CurrentCalculationDisplay")));
        click(Launch.findByTag(root(), "InlineMultiCalculationsDisplayLayout"));
        click(all(entries().get(1), app.ads.views.AutoHorizontalScrollView.class, new ArrayList<>()).get(0).getChildAt(0));
        assertEquals("6 × 6", text(Launch.findByTag(root(), "CurrentCalculationDisplay")));
    }

    @Test
    public void menuCopiesSharesAndDeletes() throws Exception {
        keys("n1", "n2", "add", "n7", "equals");
        Activity activity = controller.get();
        // Copy puts the entry's calculation text on the clipboard.
        menu(open().get(0), R.id.action_copy);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("12 + 7 = 19", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        menu(entries().get(0), R.id.action_share);
        // Share starts a chooser that wraps an ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // An entry without a comment: only its calculation.
        assertEquals("12 + 7 = 19", send.getStringExtra(Intent.EXTRA_TEXT));

        menu(entries().get(0), R.id.action_delete);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        // The delete runs as a background task, so the list is polled until it empties.
        waitFor("the entry leaves the list", () -> entries().isEmpty());
        // Gone from app.db too.
        controller.recreate();
        idle();
        // After the recreate the reopened list must still be empty.
        assertTrue(open().isEmpty());
    }

    @Test
    public void commentIsSavedOnTheEntryAndShared() throws Exception {
        keys("n1", "n2", "add", "n7", "equals");
        // The editor's subtitle counts comments already used, 0 before the first.
        assertEquals("Free notes used: 0", comment(open().get(0), "Rent"));
        waitFor("the comment in place of its icon", () -> "Rent".equals(entries().get(0).commentText.getText().toString())
                && entries().get(0).commentButton.getVisibility() == View.GONE);
        // Closing the panel stores the count of commented entries that the AppOpen event reports.
        click(Launch.findByTag(root(), "dc_close"));
        // The count is read back from the app's container settings after the close.
        assertEquals(1, ZenrolioApplication.getInstance().container.resolve(CommentsCountSettings.class).getCommentsCount());
        // Recreating the activity checks the comment was stored and not just drawn.
        controller.recreate();
        idle();
        HistoryItemView item = open().get(0);
        assertEquals("Rent", item.commentText.getText().toString());
        menu(item, R.id.action_share);
        Intent send = shadowOf(controller.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // A commented entry is shared as its comment, a newline, then its calculation.
        assertEquals("Rent\n12 + 7 = 19", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void freeUserPastThreeCommentsIsOfferedThePaywall() throws Exception {
        // Four entries, the newest three visible; each comment call below reopens its entry's
        // editor.
        fourEntries();
        assertEquals("Free notes used: 0", comment(entries().get(0), "a"));
        assertEquals("Free notes used: 1", comment(entries().get(1), "b"));
        assertEquals("Free notes used: 2", comment(entries().get(2), "c"));
        // A commented entry stays editable.
        assertEquals("Free notes used: 3", comment(entries().get(2), "c2"));
        // The edit goes through the background task too, so the list is polled for the new text.
        waitFor("the edited comment", () -> "c2".equals(entries().get(2).commentText.getText().toString()));

        // The fourth comment, on the oldest entry further down: the get-more offer instead of the editor.
        click(oldest().commentButton);
        Dialog offer = ShadowDialog.getLatestDialog();
        // The offer's subtitle still reads 3, the number of commented entries.
        assertEquals("Free notes used: 3", ((TextView) offer.findViewById(R.id.subtitle)).getText().toString());
        click(offer.findViewById(R.id.getMoreButton));
        assertFalse(offer.isShowing());
        Intent paywall = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), paywall.getComponent().getClassName());
        // The paywall intent carries a SubscriptionConfig whose placement names this offer.
        SubscriptionConfig config = paywall.getParcelableExtra("KEY_CONFIG");
        assertEquals("getMoreComments", config.placement);

        // The count is of the commented entries in the history: deleting one frees a note.
        String deleted = text(entries().get(0));
        menu(entries().get(0), R.id.action_delete);
        waitFor("the commented entry leaves the list", () -> entries().stream().noneMatch(e -> text(e).equals(deleted)));
        // With one commented entry gone, the oldest entry's editor opens again and reports 2 used.
        assertEquals("Free notes used: 2", comment(oldest(), "d"));
    }

    @Test
    public void subscriberCommentsWithoutTheFreeLimit() throws Exception {
        // The monthly subscription is put where billing will find it before the network callbacks
        // run; the finally block removes it again.
        StubBilling.subscriptionPurchases.add(new Purchase("{\"productId\":\"" + ProductCatalog.hhProMonthly.getSku()
                + "\",\"purchaseToken\":\"token\",\"purchaseState\":1,\"acknowledged\":true}", ""));
        try {
            // The network comes up: billing restores the subscription.
            ConnectivityManager cm = controller.get().getSystemService(ConnectivityManager.class);
            // Calling onAvailable on each registered callback fakes the network coming up, which
            // makes billing restore the subscription.
            for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
                callback.onAvailable(cm.getActiveNetwork());
            }
            idle();
            fourEntries();
            for (int i = 0; i < 3; i++) {
                // Each editor's subtitle is hidden for a subscriber, so comment returns an empty
                // string.
                assertEquals("no free-notes count", "", comment(entries().get(i), "note " + i));
            }
            // The fourth comment, where a free user gets the offer, opens the editor here.
            assertEquals("the fourth comment opens the editor", "", comment(oldest(), "note 3"));
            waitFor("four comments", () -> "note 3".equals(oldest().commentText.getText().toString()));
        } finally {
            StubBilling.subscriptionPurchases.clear();
        }
    }

    @Test
    public void clearAsksThenRemovesEveryEntryButNotTheDisplay() {
        keys("n1", "n2", "add", "n7", "equals", "n5", "multiply", "n2", "equals");
        // Two separate calculations give two entries.
        assertEquals(2, open().size());
        click(Launch.findByTag(root(), "clear_history"));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels; both entries stay.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("cancel keeps the entries", 2, entries().size());

        // Before clearing, the previous-calculation row shows text, so its emptying below is the
        // clear's doing.
        assertFalse(text(previousRow()).isEmpty());
        click(Launch.findByTag(root(), "clear_history"));
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming clears the history and closes the panel.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(panel());
        // The previous-calculation row goes with the history; the result stays on the display.
        assertEquals("", text(previousRow()));
        assertEquals("10", text(Launch.findByTag(root(), "CurrentCalculationDisplayLayout")));
        assertTrue(open().isEmpty());
        // Recreating checks the clear reached storage.
        controller.recreate();
        idle();
        assertTrue(open().isEmpty());
    }

    @Test
    public void newHistoryScreenIsShownToUpgradersFromBefore630() {
        keys("n1", "add", "n1", "equals");
        // No stored previous version, as after a fresh install, starts no screen; neither does
        // 6.3.0, while 6.2.9 does.
        assertNull("a fresh install", newHistoryScreenOnOpen(null));
        assertNull(newHistoryScreenOnOpen("6.3.0"));
        Intent started = newHistoryScreenOnOpen("6.2.9");
        assertEquals(NewHistoryScreen.class.getName(), started.getComponent().getClassName());

        // The screen is built from the intent the panel started.
        NewHistoryScreen screen = Robolectric.buildActivity(NewHistoryScreen.class, started).setup().get();
        idle();
        List<String> lines = new ArrayList<>();
        for (TextView line : all(screen.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            lines.add(line.getText().toString());
        }
        assertTrue(lines.toString(), lines.contains("Copy, share or delete an entry"));
        // Its first button closes the screen.
        click(all(screen.getWindow().getDecorView(), Button.class, new ArrayList<>()).get(0));
        assertTrue(screen.isFinishing());
    }

    /** With this previous version stored at start, opens and closes the panel; returns the screen it started. */
    private Intent newHistoryScreenOnOpen(String previousVersion) {
        // Stores the previous version before opening, then returns the next started activity,
        // which is null when none was started.
        ZenrolioApplication.getInstance().statistics.settings.putString("application.prev_version", previousVersion);
        open();
        click(Launch.findByTag(root(), "dc_close"));
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    /** Four calculations, the panel open on the newest three (the oldest is further down). */
    private void fourEntries() {
        // Four separate sums, so the newest entry is 5 + 5 and the oldest 2 + 2.
        keys("n2", "add", "n2", "equals", "n3", "add", "n3", "equals", "n4", "add", "n4", "equals", "n5", "add", "n5",
                "equals");
        // Only three rows fit in the open panel, so the oldest needs a scroll.
        assertEquals(3, open().size());
    }
}
