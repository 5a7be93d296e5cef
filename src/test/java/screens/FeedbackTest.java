/*
 * Tests the feedback flow by opening FeedbackActivity the way SupportActions.showFeedback does:
 * the for-result intent is captured from a host activity and the activity is built from that
 * intent by hand. Helpers walk its stages by tapping a list row (pick) and the bottom button
 * (next), idling the main looper after each step. The tests check the e-mail intent's address,
 * body tags and subject, and that the shown stage survives recreation. They also check that next
 * stays disabled until a choice is made and that an ads complaint leads to the purchase screen.
 */
package screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.SupportActions;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.userinteraction.R;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Feedback: the user picks a topic and an issue, writes, and an e-mail carries the report. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends AppTest {

    private FeedbackActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).attachActivity(host);
        BaseApplication.getInstance().container.resolve(SupportActions.class).showFeedback();
        // Robolectric records a started activity instead of launching it, so the recorded intent
        // is replayed below to build FeedbackActivity with the same extras.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(FeedbackActivity.class.getName(), started.intent.getComponent().getClassName());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started.intent).setup().get();
        ShadowLooper.idleMainLooper();
        return feedback;
    }

    private static void pick(Activity activity, int position) {
        // Topic and issue options are rows of this list; position is the child index in row order.
        RecyclerView options = activity.findViewById(R.id.issues);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt would return null.
        options.measure(1000, 2000);
        options.layout(0, 0, 1000, 2000);
        options.getChildAt(position).performClick();
    }

    /** The user taps the material button inside RedistButton's frame. */
    private static View button(Activity activity) {
        // Clicks must reach the inner button, because its listener sits there and not on the
        // wrapping frame.
        return ((ViewGroup) activity.findViewById(R.id.button)).getChildAt(0);
    }

    private static void next(Activity activity) {
        // Checking enabled first makes a disabled button fail the test instead of the click
        // silently doing nothing.
        assertTrue(button(activity).isEnabled());
        button(activity).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void issueReportGoesOutByEmail() {
        FeedbackActivity feedback = open();
        pick(feedback, 0); // "I experienced an issue"
        next(feedback);
        pick(feedback, 1); // the app's second issue: incorrect calculation results
        next(feedback);
        EditText text = feedback.findViewById(R.id.user_feedback);
        // On the text stage the button stays off while the field is empty, and text of only spaces
        // still counts as empty.
        assertFalse(button(feedback).isEnabled());
        text.setText("   ");
        assertFalse(button(feedback).isEnabled());
        text.setText("7/0 shows 5");
        // Valid text enables the button, and this click sends the report.
        next(feedback);

        Intent email = shadowOf(feedback).getNextStartedActivity();
        assertNotNull(email);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertArrayEquals(new String[] {"feedback@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        // Plain feedback, the issue's initials, the edition tag, then the message.
        assertTrue(body, body.contains("[F][ICR][FV]"));
        assertTrue(body, body.endsWith("7/0 shows 5"));
        // The subject starts with the application's label followed by a dash.
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(feedback.getString(feedback.getApplicationInfo().labelRes) + "-"));
        // Handing off the e-mail finishes the feedback screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void rotationKeepsTheStageShown() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).attachActivity(host);
        BaseApplication.getInstance().container.resolve(SupportActions.class).showFeedback();
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        // The controller is kept so the same activity can be recreated later, as happens on
        // rotation.
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        pick(controller.get(), 0); // "I experienced an issue"
        next(controller.get());
        CharSequence title = shown(controller.get());
        // recreate destroys the activity and rebuilds it from its saved state, so an equal title
        // shows the stage was restored rather than reset to the first one.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(title, shown(controller.get()));
    }

    private static CharSequence shown(FeedbackActivity activity) {
        // requireView throws if the fragment in the quiz container has no view, so a lost stage
        // fails here.
        View stage = activity.getSupportFragmentManager().findFragmentById(R.id.quiz_container).requireView();
        return ((TextView) stage.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void nextWaitsForAChoice() {
        // On the first stage, before any pick, the button is disabled.
        assertFalse(button(open()).isEnabled());
    }

    @Test
    public void adsComplaintOffersTheAdRemovalPurchase() {
        FeedbackActivity feedback = open();
        pick(feedback, 4); // "Lots of annoying ads"
        next(feedback);
        // For this topic the next step starts the purchase screen instead of a mail.
        Intent purchase = shadowOf(feedback).getNextStartedActivity();
        assertNotNull(purchase);
        assertEquals(com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity.class.getName(),
                purchase.getComponent().getClassName());
    }
}
