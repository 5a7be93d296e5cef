/*
 * Tests the rating prompt by resolving SupportActions as SupportBehavior from an attached host
 * activity and driving the launch count, first launch time and rating keys in SettingsStore. Each
 * prompt is read as the host's next for-result start, and rate builds EmpowerRatingScreen from
 * that intent, picks a star count and taps rate. Five stars must lead to the store page, two stars
 * to feedback, and the chosen value must be stored. The rule test walks the thresholds for the
 * first show, for asking again after a low rating, and for the remote switch, and the calculator
 * test checks the automatic prompt at start.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import app.support.SupportActions;
import app.support.SupportBehavior;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import settings.SettingsStore;

/** The rating prompt: when SupportBehavior shows it, and where EmpowerRatingScreen's stars lead. */
@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest extends AppTest {

    /**
     * Set by support() or by the calculator test; promptIntent reads the started intents from it.
     */
    private Activity host;

    /** A host activity attached to the application, as the app's screens attach themselves. */
    private SupportBehavior support() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).attachActivity(host);
        // The cast assumes that the resolved SupportActions is a SupportBehavior, the type that
        // exposes showRatingDialog.
        return (SupportBehavior) BaseApplication.getInstance().container.resolve(SupportActions.class);
    }

    /** The first prompt's rule: five launches, installed more than two days ago. */
    private static void usedForAWhile() {
        SettingsStore settings = BaseApplication.getSettings();
        // The value comes before the key in these setters.
        settings.putInt(5, "application.launchCount");
        // 3 × 86,400,000 ms puts the first launch three days ago, past the two-day rule.
        settings.setLong(System.currentTimeMillis() - 3 * 86400000L, "application.firstLaunchTime");
    }

    private Intent promptIntent() {
        // The prompt is started for result from the host; each call consumes that start, so a
        // second prompt must be started again.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(3669, started.requestCode);
        assertEquals(EmpowerRatingScreen.class.getName(), started.intent.getComponent().getClassName());
        return started.intent;
    }

    private EmpowerRatingScreen rate(Intent prompt, int stars) {
        EmpowerRatingScreen screen = Robolectric.buildActivity(EmpowerRatingScreen.class, prompt).setup().get();
        // Idling with five seconds also advances the clock, so delayed posts on the screen run
        // before the stars are used.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(screen.getRateButton().isEnabled());
        // Stars are zero-indexed, so five stars is index 4 and two stars is index 1.
        screen.getStarViews().get(stars - 1).performClick();
        assertEquals(stars, screen.rating);
        assertTrue(screen.getRateButton().isEnabled());
        // The user taps the material button inside RedistButton's frame.
        ((android.view.ViewGroup) screen.getRateButton()).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        return screen;
    }

    @Test
    public void fiveStarsOpenTheStorePage() {
        SupportBehavior support = support();
        // A phone with the Play Store: something answers the store page intent.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("market");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.android.vending", "Store"));
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.android.vending", "Store"), filter);

        usedForAWhile();
        // true means the prompt was started.
        assertTrue(support.showRatingPrompt(true));
        EmpowerRatingScreen screen = rate(promptIntent(), 5);

        Intent store = shadowOf(screen).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());
        // The store URI's id parameter is the app's package name.
        assertEquals(BaseApplication.getInstance().getPackageName(), store.getData().getQueryParameter("id"));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The chosen rating is stored under v3-RATING_VALUE, read with 0 as the default.
        assertEquals(5, BaseApplication.getSettings().getInt(0, "v3-RATING_VALUE"));
    }

    @Test
    public void twoStarsLeadToFeedback() {
        SupportBehavior support = support();
        usedForAWhile();
        assertTrue(support.showRatingPrompt(true));
        EmpowerRatingScreen screen = rate(promptIntent(), 2);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // A low rating also shows a message on the rating screen.
        assertTrue(screen.getMessageText().isShown());
        assertEquals(2, BaseApplication.getSettings().getInt(0, "v3-RATING_VALUE"));
    }

    /** The calculator offers the automatic prompt at start; its rules decide, and its result does not ask again. */
    @Test
    public void calculatorAsksAUserOfEightLaunchesOverFourDaysAtStart() {
        SettingsStore settings = BaseApplication.getSettings();
        // A returning user: the help and the onboarding paywall have been seen.
        settings.setBoolean("SETTINGS_NATIVE_HELP_FIRST_SESSION_SHOWN", true);
        settings.setBoolean("subscription_promotion_displayed", true);
        // With the help and the paywall marked seen and no launch count set, start offers no
        // prompt.
        Activity calculator = Robolectric.buildActivity(com.zenrolio.calculator.droidphone.FreeCalculatorPlusMainActivity.class).setup().get();
        assertNull(shadowOf(calculator).getNextStartedActivityForResult());

        // Eight launches and four days clear both first-show thresholds, so the next start
        // prompts.
        settings.putInt(8, "application.launchCount");
        settings.setLong(System.currentTimeMillis() - 4 * 86400000L, "application.firstLaunchTime");
        org.robolectric.android.controller.ActivityController<com.zenrolio.calculator.droidphone.FreeCalculatorPlusMainActivity> controller =
                Robolectric.buildActivity(com.zenrolio.calculator.droidphone.FreeCalculatorPlusMainActivity.class).setup();
        // Pointing host at the calculator lets promptIntent read its for-result starts.
        host = controller.get();
        Intent prompt = promptIntent();
        // The cancel is delivered between pause and resume as the system would deliver it, so
        // onResume runs again and could re-check; no new start afterwards shows the canceled
        // prompt is not reopened.
        controller.pause();
        shadowOf(host).receiveResult(prompt, Activity.RESULT_CANCELED, null);
        controller.resume();
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }

    @Test
    public void promptRules() {
        SupportBehavior support = support();
        SettingsStore settings = BaseApplication.getSettings();
        // Fresh install: too early.
        assertFalse(support.showRatingDialog());
        // Below the thresholds nothing is started.
        assertNull(shadowOf(host).getNextStartedActivityForResult());

        usedForAWhile();
        assertTrue(support.showRatingDialog());
        promptIntent();
        // A show records one more show count and the launch number it happened at, here 5.
        assertEquals(1, settings.getInt(0, "v3-RATING_SHOW_COUNT"));
        assertEquals(5, settings.getInt(0, "v3-RATING_SHOWN_LAUNCH_NUMBER"));
        // Shown once: not again right away.
        assertFalse(support.showRatingDialog());

        // A rating below 5 is asked again 30 launches and 30 days after the last show.
        settings.putInt(3, "v3-RATING_VALUE");
        // Thirty-one days ago clears the 30-day wait.
        settings.putLong(System.currentTimeMillis() - 31 * 86400000L, "v3-RATING_SHOWN_DATE");
        settings.putInt(34, "application.launchCount");
        // Shown at launch 5, launch 34 is only 29 launches later, one short of 30.
        assertFalse(support.showRatingDialog());
        settings.putInt(35, "application.launchCount");
        // Launch 35 is exactly 30 after 5, so with rating 3 the prompt shows again.
        assertTrue(support.showRatingDialog());
        // Consuming this start keeps it from being read in place of a later one.
        promptIntent();

        // The remote switch turns the prompt off.
        settings.putLong(System.currentTimeMillis() - 31 * 86400000L, "v3-RATING_SHOWN_DATE");
        // The date and launch 70, which is 35 past the last show at 35, satisfy the rules, so only
        // the switch can block the prompt.
        settings.putInt(70, "application.launchCount");
        ratingprefs.RatingPreferences.ratingDisabled.setValue(ratingprefs.RatingPreferences.INSTANCE,
                ratingprefs.RatingPreferences.properties[0], true);
        assertFalse(support.showRatingDialog());
        // The switch is set back to false so the prompt is not left disabled.
        ratingprefs.RatingPreferences.ratingDisabled.setValue(ratingprefs.RatingPreferences.INSTANCE,
                ratingprefs.RatingPreferences.properties[0], false);
    }
}
