package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.help.HelpView;
import com.zenrolio.calculator.droidphone.calculatorplusresources.R;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity;

/**
 * The first-run help: three tap-through screens over the calculator on the first start, then the
 * onboarding paywall; no help on a later start; the drawer's help item; the calculator presenter that
 * the display's tax-rate dialog refreshes.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTest extends screens.AppTest {

    private static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static HelpView help(View view) {
        if (view instanceof HelpView) {
            return (HelpView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                HelpView found = help(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shown(HelpView help, int id) {
        return help.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps through the three help screens of a first start, as a user does, until the help is gone. */
    public static void tapThroughHelp(android.app.Activity activity) {
        HelpView help = help(activity.getWindow().getDecorView());
        int[] screens = {R.id.helpScreen1, R.id.helpScreen2, R.id.helpScreen3};
        for (int i = 0; i < screens.length; i++) {
            assertTrue(shown(help, screens[i]));
            help.findViewById(screens[i]).performClick();
            idle();
            assertFalse(shown(help, screens[i]));
        }
        idle();
    }

    @Test
    public void firstStartShowsThreeHelpScreensThenTheOnboardingPaywall() {
        ActivityController<FreeCalculatorPlusMainActivity> controller =
                Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup();
        idle();
        FreeCalculatorPlusMainActivity activity = controller.get();
        HelpView help = help(activity.getWindow().getDecorView());
        assertNotNull(help);
        assertTrue(shown(help, R.id.helpScreen1));
        // The help holds the paywall back.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        tapThroughHelp(activity);
        assertNull(help(activity.getWindow().getDecorView()));
        ShadowActivity.IntentForResult paywall = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5928, paywall.requestCode);
        assertEquals(SubscriptionActivity.class.getName(), paywall.intent.getComponent().getClassName());

        // A later start opens on the calculator.
        controller.pause().stop().destroy();
        FreeCalculatorPlusMainActivity again = Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup().get();
        idle();
        assertNull(help(again.getWindow().getDecorView()));
    }

    /** The drawer's help item: the three help pages over the screen; the taps past the last one close them. */
    @Test
    public void drawersHelpItemShowsTheHelpPages() {
        FreeCalculatorPlusMainActivity activity = Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup().get();
        idle();
        app.parts2.ScreenPartContainer panels = (app.parts2.ScreenPartContainer) activity.screenHost.viewModelFactory.resolve(app.parts2.PartContainer.class);
        activity.findViewById(R.id.drawer_help).performClick();
        idle();
        app.history.DecimalHelpPanel help = (app.history.DecimalHelpPanel) panels.shown.get(app.history.DecimalHelpPanel.class);
        View page = (View) help.pageImage.getValue();
        assertTrue(page.isShown());
        // The page spans the help's layer, not its image's own size in the corner.
        assertEquals(((View) page.getParent()).getWidth(), page.getWidth());
        for (int i = 1; i <= 3; i++) {
            assertEquals(i, help.page);
            page.performClick();
            idle();
        }
        assertFalse(panels.isShown(app.history.DecimalHelpPanel.class));
        assertFalse(page.isAttachedToWindow());
    }
}
