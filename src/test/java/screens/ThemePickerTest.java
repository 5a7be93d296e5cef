package screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.userinteraction.themes.ThemesActivity;
import com.zenrolio.foundation.android.viewmanagement.FreeThemesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import theme.ThemeSettings;

/** The theme picker: the chosen skin goes back to the caller and stays chosen. */
@RunWith(RobolectricTestRunner.class)
public class ThemePickerTest extends AppTest {

    /** The input ThemeClickListener sends: the current skin, previews, screen themes and flags. */
    private static Intent pickerIntent(ThemesActivity.Theme current) {
        Intent intent = new Intent(BaseApplication.getInstance(), FreeThemesActivity.class);
        intent.putExtra(ThemesActivity.EXTRA_INPUT, new ThemesActivity.ChangeTheme.Input(current,
                new ThemesActivity.Previews(R.drawable.theme_plus_light, R.drawable.theme_plus_dark,
                        R.drawable.theme_material_light, R.drawable.theme_material_dark),
                new ThemesActivity.ScreenThemes(R.style.CalculatorPlus_Theme_Themes_Light, R.style.CalculatorPlus_Theme_Themes_Dark),
                false, true, false, false, false, true, true));
        return intent;
    }

    // Landscape: the screen has no ad block there (the portrait banner needs ad services not yet served).
    @Test
    @Config(qualifiers = "land")
    public void chosenThemeIsReturnedAndStored() {
        FreeThemesActivity picker = Robolectric.buildActivity(FreeThemesActivity.class, pickerIntent(ThemesActivity.Theme.PLUS_LIGHT)).setup().get();
        ShadowLooper.idleMainLooper();
        picker.findViewById(R.id.modern_dark).performClick();
        picker.findViewById(R.id.back_arrow).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(ThemesActivity.Theme.MODERN_DARK, result.getSerializableExtra(ThemesActivity.EXTRA_SELECTED_THEME));
        assertEquals(ThemesActivity.Theme.PLUS_LIGHT, result.getSerializableExtra(ThemesActivity.EXTRA_PREVIOUS_THEME));
        ThemeSettings settings = BaseApplication.getInstance().container.resolve(ThemeSettings.class);
        assertEquals("material_dark", settings.getCurrentThemeName());
    }
}
