/*
 * Drives the debug menu as a user reaches it: the calculator screen is built, a drawer debug item
 * is clicked, and the menu activity is built from the intent that click started. The row helpers
 * find a preference by title, expand a collapsed category if the title sits in one, lay out the
 * list so the row has a view, click it and run the main looper. Each test then checks one group of
 * items through toasts, started intents, dialogs, settings and static fields. The language tag,
 * the default locale and the events toast outlive a test, so they are put back after each one.
 */
package screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AdEvent;
import analytics.Event;
import analytics.EventParam;
import analytics.RedistributionEvent;

import app.context2.AppContext;
import app.debug.DebugEventsFragment;

import com.zenrolio.calculator.droidphone.FreeCalculatorPlusMainActivity;
import com.zenrolio.calculator.droidphone.history.newhistory.NewHistoryScreen;
import com.zenrolio.calculator.droidphone.subscription.SubscriptionFeedbackScreen;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.R;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.debug.DebugMenuActivity;
import com.zenrolio.foundation.android.userinteraction.congratulations.CongratulationsActivity;
import com.zenrolio.foundation.android.userinteraction.drawer.component.DrawerDebugItem;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import logging.EventTracker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The debug menu, opened from the calculator's drawer item: its items run what they name. */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuTest extends AppTest {

    /**
     * The default locale as it was when this test object was built, kept so restoreProcessState
     * can set it back.
     */
    private final Locale locale = Locale.getDefault();
    /**
     * Set by open(); rate() reads the rating prompt from here because the prompt is started for a
     * result from the calculator, not from the menu.
     */
    private Activity calculator;

    @After
    public void restoreProcessState() {
        // The override is a static field, and the next test's application is built in the same
        // class loader, so it would carry over.
        AppContext.languageTag = null;
        Locale.setDefault(locale);
        // DebugMenu.INSTANCE lives for the whole process; left on, the events toast would toast
        // every event of later tests.
        DebugMenu.INSTANCE.setEventsToastEnabled(false);
    }

    /** The calculator screen is up; its drawer's debug item (hidden while the menu is off) starts the menu. */
    private DebugMenuActivity open() {
        calculator = Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Drops the activities started while the calculator came up, so the next started activity
        // read below is the one from the debug item.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        DrawerDebugItem item = new DrawerDebugItem(calculator);
        // The item is hidden while the menu is off, yet a click on it still starts the menu
        // screen.
        assertEquals(View.GONE, item.getVisibility());
        item.performClick();
        Intent intent = shadowOf(calculator).getNextStartedActivity();
        assertEquals(DebugMenuActivity.class.getName(), intent.getComponent().getClassName());
        // The menu is built from the very intent the item started, so any extras it carries reach
        // the menu.
        DebugMenuActivity menu = Robolectric.buildActivity(DebugMenuActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return menu;
    }

    /** Taps the menu row titled so. */
    private static void click(DebugMenuActivity menu, String title) {
        // row() returns the row's view after a layout pass; the click's posted work runs on the
        // idle that follows.
        row(menu, title).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View row(DebugMenuActivity menu, String title) {
        // Only works while a preference list is in the container; after "Show session events" back
        // has to be pressed first, as the events test does.
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) current(menu);
        Preference preference = find(fragment.getPreferenceScreen(), title);
        RecyclerView list = fragment.getListView();
        // A negative position means the preference is not among the adapter's items, which is the
        // case for rows of a collapsed category.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(preference);
        if (position < 0) {
            // In a collapsed category: its "Advanced" row, which names the hidden rows, expands it.
            PreferenceGroupAdapter adapter = (PreferenceGroupAdapter) list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // The expand row's summary lists the titles it hides, so a summary containing the
                // title picks the row to click; the recursive call then finds the row with a real
                // position.
                CharSequence hidden = adapter.getItem(i).getSummary();
                if (hidden != null && hidden.toString().contains(title)) {
                    adapter.getItem(i).performClick();
                    ShadowLooper.idleMainLooper();
                    return row(menu, title);
                }
            }
        }
        list.scrollToPosition(position);
        // No frame is drawn here, so the list is measured and laid out by hand to create view
        // holders; raw numbers as measure specs carry the UNSPECIFIED mode with sizes 1000 and
        // 2000.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first by title through nested groups: the first match in preference order wins, and
     * null comes back when nothing matches.
     */
    private static Preference find(PreferenceGroup group, String title) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            if (title.contentEquals(preference.getTitle())) {
                return preference;
            }
            Preference inner = preference instanceof PreferenceGroup ? find((PreferenceGroup) preference, title) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static Fragment current(DebugMenuActivity menu) {
        // The menu swaps its screens in one container, so whatever is found there is the screen
        // now showing.
        return menu.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static Intent started(Class<?> screen) {
        // Reads the application's queue rather than one activity's, so a start from any screen
        // counts; each call takes one entry off the queue.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static List<String> rows(DebugEventsFragment events) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = events.getListAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is its item's string form, e.g. an event named DebugTestPlain with a
            // parameter n of 7 reads "DebugTestPlain [n=7]".
            rows.add(String.valueOf(adapter.getItem(i)));
        }
        return rows;
    }

    @Test
    public void sessionEventsListFiltersAdAndRedistributionEvents() {
        DebugMenuActivity menu = open();
        // One plain, one ad and one redistribution event; with both boxes unticked only the plain
        // one is listed.
        EventTracker.dispatch(new Event("DebugTestPlain", new EventParam<>(7, "n")));
        EventTracker.dispatch(new AdEvent("DebugTestAd"));
        EventTracker.dispatch(new RedistributionEvent("DebugTestRedist"));

        click(menu, "Show session events");
        DebugEventsFragment events = (DebugEventsFragment) current(menu);
        List<String> rows = rows(events);
        // The list's own text is the failure message, so a failing run shows what was listed.
        assertTrue(rows.toString(), rows.contains("DebugTestPlain [n=7]"));
        assertFalse(rows.contains("DebugTestAd"));
        assertFalse(rows.contains("DebugTestRedist"));
        // Ad events are redistribution events too: they show once both boxes are ticked.
        ((CheckBox) events.requireView().findViewById(R.id.show_all_redist_events)).performClick();
        // Only the redistribution box ticked: the redistribution event appears while the ad event
        // still needs its own box.
        assertTrue(rows(events).contains("DebugTestRedist"));
        assertFalse(rows(events).contains("DebugTestAd"));
        ((CheckBox) events.requireView().findViewById(R.id.show_all_ads_events)).performClick();
        assertTrue(rows(events).contains("DebugTestAd"));
        assertTrue(rows(events).contains("DebugTestRedist"));

        // Back returns to the menu; its events-toast switch toasts each later event.
        menu.getOnBackPressedDispatcher().onBackPressed();
        // Back pops the events screen, so the container holds the preference list again and
        // click() can find rows.
        ShadowLooper.idleMainLooper();
        click(menu, "Show events toast");
        assertTrue(DebugMenu.INSTANCE.isEventsToastEnabled());
        EventTracker.dispatch(new Event("DebugTestToast"));
        ShadowLooper.idleMainLooper();
        // The toast reads "Event ", the event's name and a newline.
        assertEquals("Event DebugTestToast\n", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void localeOverrideAppliesToNewScreensAndCanRestartTheApp() {
        DebugMenuActivity menu = open();
        click(menu, "Override locale");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        pickLocale(dialog, "de");
        // Picking a tag sets the static language tag at once and closes the dialog; with the
        // restart box unticked nothing is started.
        assertEquals("de", AppContext.languageTag);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A screen created after the pick gets German resources; the menu that was already open is
        // not checked.
        DebugMenuActivity next = Robolectric.buildActivity(DebugMenuActivity.class).setup().get();
        assertEquals("de", next.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // "none" clears the override; with the restart box ticked the app's launcher starts over.
        click(next, "Override locale");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.restart_application)).setChecked(true);
        // The restart box is ticked before the pick, so this pick both clears the override and
        // restarts.
        pickLocale(dialog, "none");
        assertNull(AppContext.languageTag);
        Intent restart = started(FreeCalculatorPlusMainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP is tested as a bit, so other flags on the intent do not matter.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Unlike the first pick, with restart ticked the dialog is still showing afterwards.
        assertTrue(dialog.isShowing());
    }

    /**
     * Finds the adapter item equal to the tag, e.g. "de" or "none", and clicks it; a tag missing
     * from the list fails the test with the tag as message.
     */
    private static void pickLocale(AlertDialog dialog, String tag) {
        ListView list = dialog.findViewById(R.id.list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (tag.equals(list.getAdapter().getItem(i))) {
                // The clicked view is a fresh one from the adapter, and the position doubles as
                // the row id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(tag);
    }

    @Test
    public void fillHistoryAddsTheAssetsEntriesOncePerSecond() {
        DebugMenuActivity menu = open();
        // A double tap: the second tap, within a second of the first, is ignored.
        View fill = row(menu, "Fill History");
        // Two clicks back to back with no looper run between them; one toast of 100 items and a
        // later size of 100, not 200, show the second one was dropped.
        fill.performClick();
        fill.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("100 items added in history!", ShadowToast.getTextOfLatestToast());
        // The history is written on the storage's own thread: ask again until it has settled.
        for (int i = 0; i < 50 && !"History size: 100".equals(ShadowToast.getTextOfLatestToast()); i++) {
            click(menu, "Calculate History size");
            try {
                // A real sleep, because the storage thread runs outside the paused main looper and
                // idling alone does not wait for it.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals("History size: 100", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dialogItemsShowTheirScreens() {
        DebugMenuActivity menu = open();
        // Each item must start its screen, and building that screen from the started intent must
        // not throw.
        click(menu, "Show New History screen");
        Robolectric.buildActivity(NewHistoryScreen.class, started(NewHistoryScreen.class)).setup();
        click(menu, "Show Subscription Feedback screen");
        Robolectric.buildActivity(SubscriptionFeedbackScreen.class, started(SubscriptionFeedbackScreen.class)).setup();
        click(menu, "Show Congratulations screen");
        Robolectric.buildActivity(CongratulationsActivity.class, started(CongratulationsActivity.class)).setup();
        click(menu, "Show What's New dialog");
        // What's New shows as a fragment tagged DebugWhatsNew, not as an activity.
        assertTrue(menu.getSupportFragmentManager().findFragmentByTag("DebugWhatsNew").isAdded());
        click(menu, "Show ErrorDialog");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Each test-ads or toast switch turns its own setting on and off again, no other. */
    @Test
    public void adsAndPerformanceSwitchesSetTheirOwnSetting() {
        DebugMenuActivity menu = open();
        DebugMenu debug = DebugMenu.INSTANCE;
        String[] titles = {"Show test banner ads", "Show test interstitial ads", "Show test rewarded ads",
                "Show test native ads", "Show test AppOpen ads", "Test Cross promo banner",
                "Show startup performance toast", "Show ads stack initialization toast"};
        // Readers in the same order as the titles, so index i of the array belongs to titles[i].
        java.util.function.Supplier<boolean[]> settings = () -> new boolean[] {debug.isTestBannerAds(),
                debug.isTestInterstitialAds(), debug.isTestRewardedAds(), debug.isTestNativeAds(), debug.isTestAppOpenAds(),
                debug.isTestCrossPromoBanner(), debug.isStartupToastEnabled(), debug.isAdsStackStartupToastEnabled()};
        // Every setting must be off at the start; each pass turns one switch on, checks that only
        // its own value changed, then turns it off again for the next pass.
        for (int i = 0; i < titles.length; i++) {
            boolean[] expected = new boolean[titles.length];
            click(menu, titles[i]);
            expected[i] = true;
            assertArrayEquals(titles[i], expected, settings.get());
            click(menu, titles[i]);
            assertArrayEquals(titles[i], new boolean[titles.length], settings.get());
        }
    }

    @Test
    public void crashItemsThrowOnTheMainThreadAndRecordAMissingResource() {
        DebugMenuActivity menu = open();
        // Thrown from a task the main thread runs 10 ms after the tap.
        RuntimeException crash = assertThrows(RuntimeException.class, () -> {
            // click() runs the due work, then the clock moves 10 ms to run the delayed task, whose
            // exception surfaces on the test thread inside assertThrows.
            click(menu, "Emulate exception");
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        });
        assertEquals("DEBUG TEST", crash.getMessage());
        // SharedList.items is static and may already hold entries, so only the growth of one and
        // the entry at the old size are checked.
        int missing = app.platform.SharedList.items.size();
        click(menu, "Emulate error NotFoundResource");
        assertEquals(missing + 1, app.platform.SharedList.items.size());
        assertEquals("1", app.platform.SharedList.items.get(missing));
    }

    @Test
    public void sessionCounterItemCountsOneMoreLaunch() {
        DebugMenuActivity menu = open();
        // The count is read first; the click must raise it by exactly one.
        int launches = BaseApplication.getSettings().getInt(0, "application.launchCount");
        click(menu, "Increment session counter");
        assertEquals(launches + 1, BaseApplication.getSettings().getInt(0, "application.launchCount"));
        // The row's summary shows the new count right after the click, without reopening the menu.
        assertEquals("Current session count: " + (launches + 1),
                find(((PreferenceFragmentCompat) current(menu)).getPreferenceScreen(), "Increment session counter").getSummary());
    }

    /** The rating item asks for the prompt; four stars still lead to the store, three to feedback. */
    @Test
    public void ratingItemFourStarsToTheStoreThreeStarsToFeedbackThatCarriesTheRating() throws Exception {
        DebugMenuActivity menu = open();
        // A store activity that answers ACTION_VIEW with market: data, so a four-star rating has
        // somewhere to go.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("market");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName store = new ComponentName("com.android.vending", "Store");
        shadowOf(menu.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(menu.getPackageManager()).addIntentFilterForActivity(store, filter);

        // The item asks for the prompt; the prompt's own rules still hold (used for a while).
        settings.SettingsStore settings = BaseApplication.getSettings();
        // Five launches with the first one three days back, 3 × 86400000 ms, so the prompt's own
        // conditions hold.
        settings.putInt(5, "application.launchCount");
        settings.setLong(System.currentTimeMillis() - 3 * 86400000L, "application.firstLaunchTime");
        click(menu, "Show Rating dialog");
        // Four stars: the star at index 3, then the rate button.
        EmpowerRatingScreen screen = rate(4);
        Intent market = shadowOf(screen).getNextStartedActivity();
        assertEquals("market", market.getData().getScheme());

        // The last prompt is moved 31 days back and the count raised to 40, so a second prompt can
        // appear in the same run.
        settings.putLong(System.currentTimeMillis() - 31 * 86400000L, "v3-RATING_SHOWN_DATE");
        settings.putInt(40, "application.launchCount");
        click(menu, "Show Rating dialog");
        rate(3);
        // Three stars started the feedback screen; it is built from that intent so the rating
        // rides along with it.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started(FeedbackActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        pick(feedback, 0); // "I experienced an issue"
        pick(feedback, 1); // incorrect calculation results
        ((EditText) feedback.findViewById(com.zenrolio.foundation.android.userinteraction.R.id.user_feedback)).setText("3 stars");
        // Sends the feedback; the email intent it starts carries subject and body.
        button(feedback).performClick();
        Intent email = shadowOf(feedback).getNextStartedActivity();
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        android.content.pm.PackageInfo app = feedback.getPackageManager().getPackageInfo(feedback.getPackageName(), 0);
        // The app's version and the phone's Android release head it; then rating feedback ([RF]), the
        // issue's initials, the edition tag and the stars given; then the message.
        assertTrue(body, body.startsWith("PLEASE DON’T REMOVE - [" + app.versionName + ", " + app.versionCode + "][Android "));
        // The subject is the app's label, a hyphen and the version name.
        assertEquals(feedback.getString(feedback.getApplicationInfo().labelRes) + "-" + app.versionName, email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(body, body.contains("[RF][ICR][FV][3]"));
        assertTrue(body, body.endsWith("3 stars"));
    }

    private EmpowerRatingScreen rate(int stars) {
        // Reads the calculator's start for result, since the prompt is launched from there; it
        // must be the rating screen.
        Intent prompt = shadowOf(calculator).getNextStartedActivityForResult().intent;
        assertEquals(EmpowerRatingScreen.class.getName(), prompt.getComponent().getClassName());
        EmpowerRatingScreen screen = Robolectric.buildActivity(EmpowerRatingScreen.class, prompt).setup().get();
        // Five seconds of looper time so the screen's delayed setup has run before a star is
        // tapped.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Stars are counted from one, so the star for n sits at index n − 1.
        screen.getStarViews().get(stars - 1).performClick();
        ((ViewGroup) screen.getRateButton()).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The screen finishes itself once a rating is sent.
        assertTrue(screen.isFinishing());
        return screen;
    }

    private static void pick(Activity activity, int position) {
        // The issue list gets a manual layout so its children exist; position is the child index
        // among the laid-out rows.
        RecyclerView options = activity.findViewById(com.zenrolio.foundation.android.userinteraction.R.id.issues);
        options.measure(1000, 2000);
        options.layout(0, 0, 1000, 2000);
        options.getChildAt(position).performClick();
        button(activity).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View button(Activity activity) {
        // The button is a group whose first child takes the click.
        return ((ViewGroup) activity.findViewById(com.zenrolio.foundation.android.userinteraction.R.id.button)).getChildAt(0);
    }
}

