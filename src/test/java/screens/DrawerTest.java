/*
 * Exercises the calculator screen's drawer through real activities of the free edition. start()
 * registers a lifecycle callback that records each calculator screen created, so tests can follow
 * recreation after pro mode or a theme change, then builds the main activity. openDrawer() finds
 * the menu control by its tag, clicks it and settles the slide; tap() clicks a view and advances
 * the main looper by a second. Installed apps are added through the package manager shadow and
 * store purchases through StubBilling, whose subscriptions are cleared after each test. Tests
 * assert on started intents, dialogs, fragments, settings and the number of screens built.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StubBilling;
import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.calculator.droidphone.FreeCalculatorPlusMainActivity;
import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig;
import com.zenrolio.foundation.android.viewmanagement.FreeThemesActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.probuttons.ProButtonsSetting;
import app.purchase2.ProductCatalog;

/** The calculator screen's drawer: its menu, pro mode, cross-promotions, the paid app, themes, What's New. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends AppTest {

    /** The calculator screens in the order they were created (recreate makes a new one). */
    private final List<Activity> screens = new ArrayList<>();

    /**
     * AppTest drops the singletons but not this static list, which the next test's billing would
     * otherwise restore as owned.
     */
    @After
    public void forgetPurchases() {
        StubBilling.subscriptionPurchases.clear();
    }

    /**
     * The callback is registered before the build so the first screen is recorded as well; it
     * stays registered for the rest of the test.
     */
    private CalculatorMainActivity start() {
        ((Application) RuntimeEnvironment.getApplication()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Only calculator screens enter the list, so the paywall, theme picker or store never
            // count as screens.
            @Override public void onActivityCreated(Activity a, Bundle b) {
                if (a instanceof CalculatorMainActivity) {
                    screens.add(a);
                }
            }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        // FreeCalculatorPlusMainActivity is built here; current() treats it as a
        // CalculatorMainActivity.
        Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup();
        idle();
        return current();
    }

    private CalculatorMainActivity current() {
        // The latest recorded screen; with none recorded, get(-1) throws.
        return (CalculatorMainActivity) screens.get(screens.size() - 1);
    }

    private static void idle() {
        // Moves the looper clock a full second, so tasks posted with delays up to then also run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Taps the menu corner; the drawer opens. */
    private static void openDrawer(CalculatorMainActivity activity) {
        // Earlier starts are cleared so that a test's next started activity comes from the drawer.
        shadowOf(activity).clearNextStartedActivities();
        View menu = findByTag(activity.getWindow().getDecorView(), "ShowDialog");
        // The tagged view may not hold the listener; walking up parents reaches the first view
        // that does.
        while (!menu.hasOnClickListeners()) {
            menu = (View) menu.getParent();
        }
        menu.performClick();
        settle(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    /** The drawer slides to its end (a device draws the frames that run its slide). */
    private static void settle(CalculatorMainActivity activity) {
        idle();
        // A device's frames run the drawer's slide; here computeScroll steps it by hand, with an
        // idle before and after it to run posted work.
        activity.drawerLayout.computeScroll();
        idle();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static View findByTag(View view, String tag) {
        // String.valueOf turns a missing tag into "null" rather than throwing.
        if (tag.equals(String.valueOf(view.getTag()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByTag(((ViewGroup) view).getChildAt(i), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void texts(View view, List<String> found) {
        // A view that is not VISIBLE ends the walk for its whole subtree, so items inside a hidden
        // group are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The network comes up: the billing stand-in connects and restores what the store holds. */
    private static void connectBilling() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        ShadowLooper.idleMainLooper();
    }

    /** Test-only: the store owns a monthly subscription. */
    private static void subscribe() throws Exception {
        // An acknowledged purchase (state 1) of the monthly product; connecting billing makes the
        // app restore it at once.
        String sku = ProductCatalog.hhProMonthly.getSku();
        StubBilling.subscriptionPurchases.add(new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"t\","
                + "\"purchaseState\":1,\"acknowledged\":true}", ""));
        connectBilling();
    }

    private static boolean proButtons() {
        // Pro buttons are read from the application's container, the same setting the pro mode
        // switch changes.
        return BaseApplication.getInstance().container.resolve(ProButtonsSetting.class).isActive();
    }

    /** An app with a launcher activity is installed. */
    private static void install(String packageName) {
        // Both a package entry and a launcher activity are added, so a launch intent for the
        // package can resolve.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        try {
            // Any exception from adding the filter fails the test at once.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void menuOpensTheDrawerWithItsItems() {
        CalculatorMainActivity activity = start();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        openDrawer(activity);
        List<String> items = new ArrayList<>();
        texts(activity.findViewById(R.id.drawer_container), items);
        // containsAll: other items and their order do not matter.
        assertTrue(items.toString(), items.containsAll(java.util.Arrays.asList("Pro mode", "Themes", "Settings",
                "Calculator Plus (paid)", "Sudoku", "Block Puzzle")));
        // Back closes the open drawer and leaves the screen up.
        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void proModeOffersTheMenuPaywallToAFreeUser() {
        CalculatorMainActivity activity = start();
        openDrawer(activity);
        tap(activity, R.id.drawer_pro_mode);
        ShadowActivity.IntentForResult paywall = shadowOf(activity).getNextStartedActivityForResult();
        // The paywall is started for a result with request code 5928 and a config whose placement
        // is "Menu".
        assertEquals(5928, paywall.requestCode);
        assertEquals(SubscriptionActivity.class.getName(), paywall.intent.getComponent().getClassName());
        assertEquals("Menu", ((SubscriptionConfig) paywall.intent.getParcelableExtra("KEY_CONFIG")).placement);
        // Offered once; the switch stays off and the layout as it was.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(((com.zenrolio.calculator.droidphone.CalculatorDrawerSwitchItem) activity.findViewById(R.id.drawer_pro_mode)).getToggle().isChecked());
        assertFalse(proButtons());
        // Once the slide settles, the drawer has closed after offering the paywall.
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void premiumItemOpensThePaywall() {
        CalculatorMainActivity activity = start();
        openDrawer(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.drawer_subscribe).getVisibility());
        tap(activity, R.id.drawer_subscribe);
        ShadowActivity.IntentForResult paywall = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SubscriptionActivity.class.getName(), paywall.intent.getComponent().getClassName());
    }

    @Test
    public void proModeTogglesTheProLayoutForASubscriber() throws Exception {
        CalculatorMainActivity activity = start();
        subscribe();
        // Before pro mode, the view tagged "rate Button" is not shown.
        assertFalse(findByTag(activity.getWindow().getDecorView(), "rate Button").isShown());
        openDrawer(activity);
        tap(activity, R.id.drawer_pro_mode);
        assertTrue(proButtons());
        // Turning pro mode on rebuilds the screen, so a second screen is recorded; its layout
        // shows the button and its switch is on.
        assertEquals(2, screens.size());
        CalculatorMainActivity rebuilt = current();
        assertTrue(findByTag(rebuilt.getWindow().getDecorView(), "rate Button").isShown());
        assertTrue(((com.zenrolio.calculator.droidphone.CalculatorDrawerSwitchItem) rebuilt.findViewById(R.id.drawer_pro_mode)).getToggle().isChecked());
        // The second tap has to go through the rebuilt screen's drawer, not the old one.
        openDrawer(rebuilt);
        tap(rebuilt, R.id.drawer_pro_mode);
        assertFalse(proButtons());
    }

    @Test
    public void crossPromotionLaunchesAnInstalledAppOrOpensItsStorePage() {
        // Sudoku is installed and Block Puzzle is not; the test expects a launch for one and a
        // store page for the other.
        install("com.sudoku.puzzles.free.killer.classic.fun");
        CalculatorMainActivity activity = start();
        openDrawer(activity);
        tap(activity, R.id.drawer_sudoku);
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.sudoku.puzzles.free.killer.classic.fun", launch.getComponent().getPackageName());

        // Not installed: a VIEW intent whose data names the package in its id= parameter.
        tap(activity, R.id.drawer_block_puzzle);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().contains("id=com.block.puzzle.jewel.games.blast.free"));
    }

    /** This build is the free edition: its paid edition is the package without ".free". */
    private static final String PAID = "com.zenrolio.calculator.droidphone";

    @Test
    public void paidAppItemLaunchesThePaidApp() {
        // Fixes the build's own package, so PAID is the other edition and not this app.
        assertEquals("com.zenrolio.calculator.freedroidphone", RuntimeEnvironment.getApplication().getPackageName());
        install(PAID);
        CalculatorMainActivity activity = start();
        openDrawer(activity);
        tap(activity, R.id.drawer_paid_app);
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertNotNull(launch);
        assertEquals(PAID, launch.getComponent().getPackageName());
    }

    /** With the paid app installed the free one offers to remove itself, or to open the paid app. */
    @Test
    public void freeToPaidCheckOffersToRemoveTheFreeApp() {
        // AsyncTask work runs inline on the caller, so the check's background part finishes within
        // the following idle.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        String self = RuntimeEnvironment.getApplication().getPackageName();
        CalculatorMainActivity activity = start();
        // Without the paid app there is nothing to offer.
        activity.paidRedirectCheck.Invoke();
        idle();
        // Nothing is installed, so no dialog at all has been shown.
        assertNull(ShadowDialog.getLatestDialog());

        install(PAID);
        activity.paidRedirectCheck.Invoke();
        idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button is the remove choice, and the negative one is shown too.
        assertEquals(activity.getString(R.string.PaidRedirectRemove), dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.VISIBLE, dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).getVisibility());
        shadowOf(activity).clearNextStartedActivities();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The paid app opens, then the system is asked to remove this free one.
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals(PAID, launch.getComponent().getPackageName());
        assertTrue(launch.getBooleanExtra("EXTRA_PAID_REDIRECT_UNINSTALL", false));
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        // The delete request names this app's own package as a package: URI.
        assertEquals("package:" + self, uninstall.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void freeToPaidOpenPaidAppLaunchesItWithoutRemoving() {
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        install(PAID);
        CalculatorMainActivity activity = start();
        activity.paidRedirectCheck.Invoke();
        idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button is the launch choice.
        assertEquals(activity.getString(R.string.PaidRedirectLaunch), dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).getText().toString());
        shadowOf(activity).clearNextStartedActivities();
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals(PAID, launch.getComponent().getPackageName());
        // This path marks the launch as a redirect without asking for removal, and nothing else is
        // started.
        assertTrue(launch.getBooleanExtra("EXTRA_PAID_REDIRECT", false));
        assertFalse(launch.getBooleanExtra("EXTRA_PAID_REDIRECT_UNINSTALL", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }

    /** A returning user who has installed the paid app since is offered it at start; after "No thanks" no more. */
    @Test
    public void freeToPaidOfferAtStartUntilNoThanks() {
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // First-session help counts as shown, so this start is a returning user's.
        BaseApplication.getApplicationSettings().setBoolean("SETTINGS_NATIVE_HELP_FIRST_SESSION_SHOWN", true);
        install(PAID);
        start();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The neutral button is "No thanks"; it closes the dialog.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(dialog.isShowing());
        Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup();
        idle();
        // getShownDialogs counts every dialog of the test; still one after a second start means no
        // new offer was made.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    private static int displayColor(Activity activity) {
        // The display's text color, read from the paint of the view tagged "number".
        return ((widget.LabelView) findByTag(activity.getWindow().getDecorView(), "number")).textPaint.getColor();
    }

    // Landscape: the picker has no ad block there (as in ThemePickerTest).
    @Test
    @org.robolectric.annotation.Config(qualifiers = "land")
    public void themeChosenFromTheDrawerRestylesTheCalculatorAndStays() {
        CalculatorMainActivity activity = start();
        int light = displayColor(activity);
        openDrawer(activity);
        tap(activity, R.id.drawer_themes);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is started for a result with request code 3414.
        assertEquals(3414, picker.requestCode);
        Activity themes = Robolectric.buildActivity(FreeThemesActivity.class, picker.intent).setup().get();
        idle();
        tap(themes, R.id.modern_dark);
        tap(themes, R.id.back_arrow);
        // Hands the picker's result to the calculator as the system would when the picker closes.
        shadowOf(activity).receiveResult(picker.intent, shadowOf(themes).getResultCode(), shadowOf(themes).getResultIntent());
        idle();
        // The calculator is built again in the chosen theme, and a later start keeps it.
        assertEquals(2, screens.size());
        int dark = displayColor(current());
        assertNotEquals(light, dark);
        Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup();
        idle();
        // A fresh start makes a third screen with the dark color, so the choice was stored.
        assertEquals(3, screens.size());
        assertEquals(dark, displayColor(current()));
    }

    /** An upgrader from before 6.7.0 sees What's New once; the paywall waits until it closes. */
    @Test
    public void whatsNewShowsOnceToAnUpgraderBeforeOtherPromotions() {
        // An older previous version makes this start count as an upgrade.
        BaseApplication.getInstance().statistics.settings.putString("application.prev_version", "6.6.2");
        // An upgrader has seen the first start's help.
        BaseApplication.getApplicationSettings().setBoolean("SETTINGS_NATIVE_HELP_FIRST_SESSION_SHOWN", true);
        CalculatorMainActivity activity = start();
        DialogFragment whatsNew = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("WhatsNew");
        assertNotNull(whatsNew);
        // While What's New is up, no paywall has been started yet.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        whatsNew.requireView().findViewById(R.id.continue_button).performClick();
        idle();
        ShadowActivity.IntentForResult paywall = shadowOf(activity).getNextStartedActivityForResult();
        // Closing What's New starts the paywall with the placement "whatsNewScreen".
        assertEquals("whatsNewScreen", ((SubscriptionConfig) paywall.intent.getParcelableExtra("KEY_CONFIG")).placement);

        // Next start: no What's New.
        CalculatorMainActivity next = (CalculatorMainActivity) Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup().get();
        idle();
        // The second start in the same process shows What's New no more.
        assertNull(((FragmentActivity) next).getSupportFragmentManager().findFragmentByTag("WhatsNew"));
        // The promotion has been displayed: no paywall either.
        assertNull(shadowOf(next).getNextStartedActivityForResult());
    }

    /** What's New that a pause put off shows once the screen is back. */
    @Test
    public void whatsNewPutOffByAPauseShowsOnResume() {
        BaseApplication.getInstance().statistics.settings.putString("application.prev_version", "6.6.2");
        BaseApplication.getApplicationSettings().setBoolean("SETTINGS_NATIVE_HELP_FIRST_SESSION_SHOWN", true);
        ActivityController<FreeCalculatorPlusMainActivity> controller = Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup();
        // Paused right after setup, before the looper runs, so the posted show finds the screen
        // paused.
        controller.pause();
        idle();
        // Still absent after the idle: a paused screen does not show it.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("WhatsNew"));
        controller.resume();
        idle();
        // Resuming and idling shows the What's New that the pause put off.
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("WhatsNew"));
    }
}
