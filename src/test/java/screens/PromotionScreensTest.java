/*
 * Tests two promotion activities by building their configs into the "KEY_CONFIG" extra and
 * launching them directly. The feature screen must render one row for its title plus one for each
 * feature and finish on its button. The themes screen must start the theme picker for result, then
 * pass the picker's chosen theme back as its own result and finish.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.userinteraction.promotion.BrareDorActivity;
import com.zenrolio.foundation.android.userinteraction.promotion.config.BrareDorConfig;
import com.zenrolio.foundation.android.userinteraction.promotion.config.Feature;
import com.zenrolio.foundation.android.userinteraction.themes.PromoteThemesConfig;
import com.zenrolio.foundation.android.userinteraction.themes.PromoteThemesScreen;
import com.zenrolio.foundation.android.userinteraction.themes.ThemesActivity;
import com.zenrolio.foundation.android.viewmanagement.FreeThemesActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The feature promotion screen lists its features; it and the themes promotion open and close. */
@RunWith(RobolectricTestRunner.class)
public class PromotionScreensTest extends AppTest {

    @Test
    public void featurePromotionListsItsFeaturesAndClosesOnItsButton() {
        Intent intent = new Intent(BaseApplication.getInstance(), BrareDorActivity.class);
        // The sample config reuses the app name string and a theme preview drawable as feature
        // content, with a single feature in the list.
        intent.putExtra("KEY_CONFIG", new BrareDorConfig(R.string.CalculatorPlusName, null,
                Collections.singletonList(new Feature(R.string.CalculatorPlusName, R.drawable.theme_plus_light, R.string.CalculatorPlusName, false)),
                android.R.string.ok, R.style.WhatsNewDialogStyle, false, false, false));
        Activity screen = Robolectric.buildActivity(BrareDorActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The title row and the one feature row.
        assertEquals(2, ((ViewGroup) screen.findViewById(com.zenrolio.foundation.android.userinteraction.R.id.recycler_view)).getChildCount());
        ((ViewGroup) screen.findViewById(com.zenrolio.foundation.android.userinteraction.R.id.promotion_features_got_it_button)).getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void themesPromotionOpensThePickerAndPassesItsResultOn() {
        // The picker input starts at PLUS_LIGHT, with preview drawables for four themes and a
        // light and a dark screen style.
        ThemesActivity.ChangeTheme.Input input = new ThemesActivity.ChangeTheme.Input(ThemesActivity.Theme.PLUS_LIGHT,
                new ThemesActivity.Previews(R.drawable.theme_plus_light, R.drawable.theme_plus_dark,
                        R.drawable.theme_material_light, R.drawable.theme_material_dark),
                new ThemesActivity.ScreenThemes(R.style.CalculatorPlus_Theme_Themes_Light, R.style.CalculatorPlus_Theme_Themes_Dark),
                false, true, false, false, false, true, true);
        Intent intent = new Intent(BaseApplication.getInstance(), PromoteThemesScreen.class);
        // FreeThemesActivity is named as the picker class, so the OK button must start that
        // activity.
        intent.putExtra("KEY_CONFIG", new PromoteThemesConfig(R.style.Theme_PromoteThemes_Window, R.drawable.theme_plus_light, input, FreeThemesActivity.class, false, false));
        PromoteThemesScreen screen = Robolectric.buildActivity(PromoteThemesScreen.class, intent).setup().get();
        ((ViewGroup) screen.findViewById(com.zenrolio.foundation.android.userinteraction.R.id.buttonOk)).getChildAt(0).performClick();

        // The OK click starts the picker for result instead of finishing at once.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The screen uses this request code, and receiveResult below routes the result by matching
        // the started intent.
        assertEquals(3414, picker.requestCode);
        assertEquals(FreeThemesActivity.class.getName(), picker.intent.getComponent().getClassName());
        Intent chosen = new Intent().putExtra(ThemesActivity.EXTRA_SELECTED_THEME, ThemesActivity.Theme.PLUS_DARK);
        // Delivering RESULT_OK with PLUS_DARK runs the screen's result handling, which copies the
        // chosen theme into its own result and finishes.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, chosen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(ThemesActivity.Theme.PLUS_DARK, shadowOf(screen).getResultIntent().getSerializableExtra(ThemesActivity.EXTRA_SELECTED_THEME));
    }
}
