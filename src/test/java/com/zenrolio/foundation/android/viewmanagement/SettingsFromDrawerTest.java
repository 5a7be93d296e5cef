/*
 * Robolectric tests that launch FreeCalculatorPlusMainActivity, open settings through its drawer
 * as a user would, and change settings in a FreeSettingsActivity built from the intent the
 * calculator started. They then hand the result back with receiveResult and check the calculator's
 * views, window flags, sounds and vibration. Views are found by tag or by text through a walk of
 * the shown view tree. A shadow AudioManager counts sound effects in a static counter that is
 * reset before each test. Row, dialog, purchase and cleanup helpers come from
 * FreeSettingsActivityTest. Further tests follow the widget tutorial's pin flow and a purchase
 * made from the settings screen.
 */
package com.zenrolio.foundation.android.viewmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.zenrolio.foundation.android.viewmanagement.FreeSettingsActivityTest.choose;
import static com.zenrolio.foundation.android.viewmanagement.FreeSettingsActivityTest.click;
import static com.zenrolio.foundation.android.viewmanagement.FreeSettingsActivityTest.dialog;
import static com.zenrolio.foundation.android.viewmanagement.FreeSettingsActivityTest.finish;
import static com.zenrolio.foundation.android.viewmanagement.FreeSettingsActivityTest.row;
import static com.zenrolio.foundation.android.viewmanagement.FreeSettingsActivityTest.service;
import static com.zenrolio.foundation.android.viewmanagement.FreeSettingsActivityTest.subscribe;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import com.zenrolio.calculator.droidphone.Launch;
import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.calculator.droidphone.FreeCalculatorPlusMainActivity;
import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.calculator.droidphone.widget.FreeWidgetTutorialActivity;
import com.zenrolio.calculator.droidphone.widget.WidgetProvider;
import com.zenrolio.foundation.android.userinteraction.subscription.widget.SubscriptionSettingsItem;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.feedback.control.HapticFeedbackControl;
import app.settingsui.TaxRateInputDialog;
import app.subscription4.SubscriptionTimes;
import app.subscription4.SubscriptionTimesSource;
import haptics.HapticsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Settings opened from the calculator's menu (request 3416): what is changed there shows on the
 * calculator once the result comes back (FreeSettingsActivityTest covers the settings screen alone).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsFromDrawerTest.CountingAudioManager.class)
public class SettingsFromDrawerTest {

    /** Counts the key-click sounds the app plays. */
    @Implements(AudioManager.class)
    public static class CountingAudioManager extends ShadowAudioManager {
        /**
         * Static because Robolectric creates the shadow instances itself; startCalculator resets
         * it so counts do not carry between tests.
         */
        static int clicks;

        @Implementation
        protected void playSoundEffect(int effectType, float volume) {
            // Replaces the platform call, so counting is the only effect of playing a sound.
            clicks++;
        }
    }

    /**
     * The extra a paywall result carries; the tests set it to true to report a purchase.
     */
    static final String EXTRA_PURCHASED = "com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED";

    private ActivityController<FreeCalculatorPlusMainActivity> calculator;

    @Before
    public void startCalculator() {
        // The other test's Before and After methods are instance methods, so a throwaway instance
        // runs them here.
        new FreeSettingsActivityTest().adProvidersInitialized();
        CountingAudioManager.clicks = 0;
        // VIBRATE is a normal permission: a phone grants what the manifest asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.VIBRATE);
    }

    @After
    public void forgetPurchases() {
        new FreeSettingsActivityTest().forgetPurchases();
    }

    private View screen() {
        // The decor view holds the drawer as well as the calculator, so searches from it cover
        // both.
        return calculator.get().getWindow().getDecorView();
    }

    private void launch() {
        // Must run before screen, tap or openSettings, which read calculator; subscriber tests
        // call subscribe first so the calculator starts with the purchase known.
        calculator = Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The menu corner opens the drawer, whose Settings item starts the settings screen; it is built
     * with the intent the calculator sent.
     */
    private FreeSettingsActivity openSettings() {
        CalculatorMainActivity activity = calculator.get();
        // The view tagged ShowDialog may be a child without a listener, so the loop climbs to the
        // first ancestor that has one; reaching the root without one would fail on the cast or a
        // null.
        View menu = find(screen(), "ShowDialog", false);
        while (!menu.hasOnClickListeners()) {
            menu = (View) menu.getParent();
        }
        menu.performClick();
        // Idling with a one-second step also moves the clock on, so posted and delayed work such
        // as the drawer's animation can run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The drawer slides to its end (a device draws the frames that run its slide).
        activity.drawerLayout.computeScroll();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        activity.findViewById(R.id.drawer_settings).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult started = shadowOf(calculator.get()).getNextStartedActivityForResult();
        // The settings screen must be started for result with REQUEST_SETTINGS, or its result
        // would not reach the calculator's handler.
        assertEquals(CalculatorMainActivity.REQUEST_SETTINGS, started.requestCode);
        assertEquals(FreeSettingsActivity.class.getName(), started.intent.getComponent().getClassName());
        // Built from the very intent the calculator sent, so extras such as the theme match what a
        // device would deliver.
        FreeSettingsActivity settings = Robolectric.buildActivity(FreeSettingsActivity.class, started.intent).setup().get();
        ShadowLooper.idleMainLooper();
        return settings;
    }

    /** Closes the settings screen and hands its result to the calculator. */
    private void back(FreeSettingsActivity settings) {
        // finish asserts RESULT_OK and returns the result intent, which goes back with the
        // settings intent as the original request.
        shadowOf(calculator.get()).receiveResult(settings.getIntent(), -1, finish(settings));
        ShadowLooper.idleMainLooper();
    }

    private void tap(String... keys) {
        for (String key : keys) {
            // Keys are tagged with their name plus " Button"; a key that is not shown gives null
            // and the click throws.
            find(screen(), key + " Button", false).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** A finger down and up on the key, as the key's feedback starts on touch down. */
    private void press(String key) throws InterruptedException {
        View view = find(screen(), key + " Button", false);
        long now = SystemClock.uptimeMillis();
        // The touch lands at (1, 1) inside the key, and the up follows 20 ms after the down.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Vibrations run one at a time on the haptics executor: wait for those queued before.
        CountDownLatch done = new CountDownLatch(1);
        ((HapticsManager) service(HapticFeedbackControl.class)).executor.execute(done::countDown);
        // Fails the test if the executor has not reached the latch within five seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /** The shown view with the tag, or (byText) whose text is the given one; null if none. */
    private static View find(View view, String value, boolean byText) {
        // A hidden view's whole subtree is skipped, so a view under an invisible parent is never
        // returned.
        if (!view.isShown()) {
            return null;
        }
        Object seen = byText ? Launch.textOf(view) : view.getTag();
        // String.valueOf turns a missing tag or text into "null", so searching for "null" would
        // match an untagged view.
        if (value.equals(String.valueOf(seen))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth first in child order; the first match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), value, byText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View subscribeItem(View view) {
        // Unlike find, this walk ignores visibility.
        if (view instanceof SubscriptionSettingsItem) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = subscribeItem(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static long subscriptionStart() {
        // The cast requires the container to resolve the source to a SubscriptionTimes; the tests
        // expect a start time above 0 once a purchase is recorded.
        return ((SubscriptionTimes) service(SubscriptionTimesSource.class)).getStartTime();
    }

    private boolean shows(String text) {
        return find(screen(), text, true) != null;
    }

    @Test
    public void decimalPlacesAndSeparatorChosenInSettingsFormatTheResult() {
        launch();
        tap("n1", "n0", "divide", "n3", "equals");
        // With the default decimal setting, 10 ÷ 3 shows eleven decimal places.
        assertTrue(shows("3.33333333333"));
        CalculatorMainActivity before = calculator.get();
        FreeSettingsActivity settings = openSettings();
        assertTrue(calculator.get().isSettingsOpen);
        click(row(settings, "Decimal places"));
        // Index 3 in that list is two places, so 10 ÷ 3 becomes 3.33, and with the comma it reads
        // 3,33.
        choose(settings, 3); // Automatic, 0, 1, 2, ...
        click(row(settings, "Decimal separator"));
        choose(settings, 1); // comma
        back(settings);
        // A changed number format rebuilds the calculator.
        assertNotSame(before, calculator.get());
        assertFalse(calculator.get().isSettingsOpen);
        tap("n1", "n0", "divide", "n3", "equals");
        assertTrue(shows("3,33"));
        assertFalse(shows("3.33333333333"));
    }

    @Test
    public void keySoundAndVibrationPlayOnlyWhenTurnedOn() throws Exception {
        launch();
        Vibrator vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator.class);
        press("n5");
        // Neither sound nor vibration is on by default, so the first press plays nothing.
        assertEquals(0, CountingAudioManager.clicks);
        assertEquals(0, shadowOf(vibrator).getMilliseconds());

        FreeSettingsActivity settings = openSettings();
        click(row(settings, "Sound"));
        click(row(settings, "Vibrate"));
        back(settings);
        int before = CountingAudioManager.clicks;
        press("n6");
        // Exactly one sound effect for one press once sound is on.
        assertEquals(1, CountingAudioManager.clicks - before);
        assertTrue(shadowOf(vibrator).getMilliseconds() > 0);
    }

    @Test
    public void phoneWithoutVibratorHasNoVibrateSetting() {
        // The vibrator is removed before launch, so the settings screen is built knowing there is
        // none.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator.class)).setHasVibrator(false);
        launch();
        FreeSettingsActivity settings = openSettings();
        assertNotNull(row(settings, "Sound"));
        assertNull(row(settings, "Vibrate"));
    }

    @Test
    public void keepScreenOnIsTurnedOffFromSettings() {
        launch();
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // The mask isolates the keep-screen-on bit, which is set by default.
        assertEquals(keepOn, calculator.get().getWindow().getAttributes().flags & keepOn);
        CalculatorMainActivity before = calculator.get();
        FreeSettingsActivity settings = openSettings();
        click(row(settings, "Keep screen on"));
        back(settings);
        // Applied to the window as it is: nothing the parts show has changed.
        assertSame(before, calculator.get());
        assertEquals(0, calculator.get().getWindow().getAttributes().flags & keepOn);
    }

    @Test
    public void subscriberSetsGrandTotalIndicatorAndTaxRate() throws Exception {
        subscribe();
        launch();
        assertFalse(shows("GT"));
        FreeSettingsActivity settings = openSettings();
        click(row(settings, "Pro buttons"));
        click(row(settings, "Grand total indicator"));
        // Index 0 switches the indicator off.
        choose(settings, 0); // off
        click(row(settings, "Tax rate"));
        ((TaxRateInputDialog) dialog(settings)).inputField.setText("7.5");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        back(settings);
        assertTrue(shows("7.5%"));
        assertFalse(shows("GT"));
        // The tax key on 200 at 7.5 percent adds 15, giving 215.
        tap("n2", "n0", "n0", "tax_plus");
        assertTrue(shows("215"));
        tap("n2", "add", "n3", "equals");
        assertFalse(shows("GT"));

        settings = openSettings();
        click(row(settings, "Grand total indicator"));
        // Index 2 shows the grand total with its value, which appears as a "GT=" text.
        choose(settings, 2); // with value
        back(settings);
        tap("n2", "add", "n3", "equals");
        assertTrue(shows("GT="));
    }

    @Test
    public void subscriberAddsTheWidgetFromSettings() throws Exception {
        subscribe();
        launch();
        FreeSettingsActivity settings = openSettings();
        click(row(settings, "Add widget"));
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(FreeWidgetTutorialActivity.class.getName(), started.getComponent().getClassName());
        AppWidgetManager widgets = AppWidgetManager.getInstance(settings);
        // Pin requests are marked as supported before the add button is clicked, so the tutorial
        // can ask the launcher to pin.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        FreeWidgetTutorialActivity tutorial = Robolectric.buildActivity(FreeWidgetTutorialActivity.class, started).setup().get();
        tutorial.findViewById(com.zenrolio.calculator.droidphone.calculatorplusresources.R.id.add_widget_button).performClick();
        ShadowLooper.idleMainLooper();
        // The launcher was asked to pin the calculator widget (Robolectric binds it at once).
        assertEquals(1, widgets.getAppWidgetIds(new ComponentName(settings, WidgetProvider.class)).length);
    }

    @Test
    public void freeUserSubscribesInTheTutorialThenTheWidgetIsPinned() throws Exception {
        launch();
        FreeSettingsActivity settings = openSettings();
        click(row(settings, "Add widget"));
        Intent started = shadowOf(settings).getNextStartedActivity();
        AppWidgetManager widgets = AppWidgetManager.getInstance(settings);
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        FreeWidgetTutorialActivity tutorial = Robolectric.buildActivity(FreeWidgetTutorialActivity.class, started).setup().get();
        tutorial.findViewById(com.zenrolio.calculator.droidphone.calculatorplusresources.R.id.add_widget_button).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult paywall = shadowOf(tutorial).getNextStartedActivityForResult();
        // The tutorial opens the paywall for result with the code 5928, and nothing is pinned
        // before the purchase.
        assertEquals(5928, paywall.requestCode);
        ComponentName provider = new ComponentName(settings, WidgetProvider.class);
        assertEquals(0, widgets.getAppWidgetIds(provider).length);
        // The user buys; the paywall reports it, the congratulations follow, and after them the pin.
        subscribe();
        shadowOf(tutorial).receiveResult(paywall.intent, -1, new Intent()
                .putExtra(EXTRA_PURCHASED, true));
        ShadowActivity.IntentForResult congratulations = shadowOf(tutorial).getNextStartedActivityForResult();
        // The next screen opened for result uses 4899, and returning from it with an empty intent
        // is what leads to the pin.
        assertEquals(4899, congratulations.requestCode);
        shadowOf(tutorial).receiveResult(congratulations.intent, -1, new Intent());
        ShadowLooper.idleMainLooper();
        assertEquals(1, widgets.getAppWidgetIds(provider).length);
        // The tutorial's result also reports the purchase to its caller.
        assertTrue(tutorial.createResultIntent().getBooleanExtra("EXTRA_APP_PURCHASED", false));
        assertTrue(subscriptionStart() > 0);
    }

    @Test
    public void purchaseInSettingsBringsTheProButtonsToTheCalculator() throws Exception {
        launch();
        // The free calculator has no tax key before any purchase.
        assertNull(find(screen(), "tax_plus Button", false));
        FreeSettingsActivity settings = openSettings();
        // Kept before the purchase so its visibility can be checked after the settings screen has
        // updated.
        Preference banner = settings.getSettingsFragment().findPreference("subscription_banner_key");
        // Clicks the SubscriptionSettingsItem view in the list, as a user would, instead of the
        // preference.
        subscribeItem(settings.getSettingsFragment().getListView()).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult paywall = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(5928, paywall.requestCode);
        subscribe();
        shadowOf(settings).receiveResult(paywall.intent, -1, new Intent().putExtra(EXTRA_PURCHASED, true));
        ShadowLooper.idleMainLooper();
        // After the purchase the banner is hidden and Pro buttons is switched on without a click.
        assertFalse(banner.isVisible());
        assertTrue(((TwoStatePreference) row(settings, "Pro buttons")).isChecked());
        assertTrue(subscriptionStart() > 0);
        // The same 4899 screen the tutorial opens after a purchase is started here too.
        assertEquals(4899, shadowOf(settings).getNextStartedActivityForResult().requestCode);
        back(settings);
        // With the settings result delivered, the calculator now shows the tax key.
        assertNotNull(find(screen(), "tax_plus Button", false));
    }
}
