/*
 * Drives the free theme picker and the calculator's main screen under Robolectric and checks the
 * results through result intents, stored theme settings, rendered pixels and drawable colours.
 * Each picker test builds FreeThemesActivity from pickerIntent, clicks a preview and then the back
 * arrow, and idles the main looper so posted work runs before anything is read. The display helper
 * builds a new main activity on each call, so it shows whatever skin is stored at that moment and
 * must be called after the picker has finished. marked decides whether a preview is marked by
 * drawing its second child into a bitmap and reading the alpha of its centre pixel.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenrolio.calculator.droidphone.FreeCalculatorPlusMainActivity;
import com.zenrolio.calculator.droidphone.Launch;
import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.userinteraction.themes.ThemesActivity;
import com.zenrolio.foundation.android.viewmanagement.FreeThemesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import theme.ThemeSettings;

/** The theme picker: the chosen skin goes back to the caller and stays chosen. */
@RunWith(RobolectricTestRunner.class)
public class ThemePickerTest extends AppTest {

    /** The input ThemeClickListener sends: the current skin, previews, screen themes and flags. */
    private static Intent pickerIntent(ThemesActivity.Theme current) {
        // The intent targets the picker through the application context; each test changes only
        // the current theme passed in.
        Intent intent = new Intent(BaseApplication.getInstance(), FreeThemesActivity.class);
        // The trailing flags are passed unchanged in every test, so no test checks how the picker
        // reacts to them.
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
        // setup() runs the activity through create, start and resume, so the preview views exist
        // before they are clicked.
        FreeThemesActivity picker = Robolectric.buildActivity(FreeThemesActivity.class, pickerIntent(ThemesActivity.Theme.PLUS_LIGHT)).setup().get();
        // Idling first lets work posted during setup run before the clicks.
        ShadowLooper.idleMainLooper();
        picker.findViewById(R.id.modern_dark).performClick();
        // The result is read only after the back arrow is clicked; no assertion checks the state
        // right after the preview click.
        picker.findViewById(R.id.back_arrow).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(ThemesActivity.Theme.MODERN_DARK, result.getSerializableExtra(ThemesActivity.EXTRA_SELECTED_THEME));
        // The previous theme is the current theme the intent passed in, not a value the picker
        // worked out.
        assertEquals(ThemesActivity.Theme.PLUS_LIGHT, result.getSerializableExtra(ThemesActivity.EXTRA_PREVIOUS_THEME));
        ThemeSettings settings = BaseApplication.getInstance().container.resolve(ThemeSettings.class);
        // Checks how the picked theme is saved: the modern_dark preview is stored as
        // "material_dark".
        assertEquals("material_dark", settings.getCurrentThemeName());
    }

    /** In a dark skin the picker marks the current skin's preview only. */
    @Test
    @Config(qualifiers = "land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onlyTheCurrentSkinIsMarked() {
        // NATIVE graphics mode makes marked's draw call put real pixels in the bitmap.
        FreeThemesActivity picker = Robolectric.buildActivity(FreeThemesActivity.class, pickerIntent(ThemesActivity.Theme.PLUS_DARK)).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(marked(picker.findViewById(R.id.plus_dark)));
        assertFalse(marked(picker.findViewById(R.id.modern_dark)));
    }

    /** Whether the preview's check mark (its second child) shows. */
    private static boolean marked(View preview) {
        View mark = ((ViewGroup) preview).getChildAt(1);
        // createBitmap throws on a zero width or height, so the mark must already be laid out; the
        // looper idle before each call to marked ensures this.
        Bitmap bitmap = Bitmap.createBitmap(mark.getWidth(), mark.getHeight(), Bitmap.Config.ARGB_8888);
        mark.draw(new Canvas(bitmap));
        // Only the centre pixel is sampled: any alpha above 0 counts as shown, and a fully
        // transparent centre counts as unmarked.
        return Color.alpha(bitmap.getPixel(mark.getWidth() / 2, mark.getHeight() / 2)) > 0;
    }

    /** The calculator's display: its background colour, the colour of its digits, and the screen's ground. */
    private static int[] display() {
        View root = Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup().get().getWindow().getDecorView();
        ShadowLooper.idleMainLooper();
        GradientDrawable background = (GradientDrawable) ((ImageView) Launch.findByTag(root, "DisplayBackground")).getDrawable();
        // The order is fixed and the tests index into it: 0 is the display background, 1 the digit
        // colour, 2 the content ground.
        return new int[] {background.getColor().getDefaultColor(), ((widget.LabelView) Launch.findByTag(root, "number")).textPaint.getColor(),
                ((ColorDrawable) root.findViewById(R.id.calculator_content).getBackground()).getColor()};
    }

    /** Plus dark has a display and a ground of its own, dark, on which its light digits read. */
    @Test
    @Config(qualifiers = "land")
    public void plusDarkHasItsOwnReadableDisplay() {
        // Baseline colours, taken before any skin is picked in this test.
        int[] light = display();
        FreeThemesActivity picker = Robolectric.buildActivity(FreeThemesActivity.class, pickerIntent(ThemesActivity.Theme.PLUS_LIGHT)).setup().get();
        ShadowLooper.idleMainLooper();
        picker.findViewById(R.id.plus_dark).performClick();
        picker.findViewById(R.id.back_arrow).performClick();
        ShadowLooper.idleMainLooper();

        int[] dark = display();
        assertNotEquals(light[0], dark[0]);
        assertNotEquals(light[2], dark[2]);
        // Color.luminance runs from 0 to 1, so the gap must exceed half the range; for example, a
        // black display (0) with white digits (1) gives 1 and passes.
        assertTrue(Math.abs(Color.luminance(dark[0]) - Color.luminance(dark[1])) > 0.5f);
    }

    /** A key shows its background at rest and the pressed background only while pressed. */
    @Test
    public void keyBackgroundShowsItsPressedStateOnlyWhenPressed() {
        View root = Robolectric.buildActivity(FreeCalculatorPlusMainActivity.class).setup().get().getWindow().getDecorView();
        ShadowLooper.idleMainLooper();
        ViewGroup key = (ViewGroup) Launch.findByTag(root, "n7 Button");
        // The key's first child holds a state-dependent drawable, and getCurrent returns the layer
        // for its current state.
        Drawable keyBackground = ((ImageView) key.getChildAt(0)).getDrawable();
        assertEquals(colorOf(R.drawable.number_key), ((GradientDrawable) keyBackground.getCurrent()).getColor().getDefaultColor());
        // The state is set on the drawable directly, with no touch event, so only the drawable's
        // state switching is tested.
        keyBackground.setState(new int[] {android.R.attr.state_pressed});
        assertEquals(colorOf(R.drawable.number_key_pressed), ((GradientDrawable) keyBackground.getCurrent()).getColor().getDefaultColor());
    }

    private static int colorOf(int drawable) {
        // Expected colours are loaded from the same drawable resources, so the test follows any
        // colour change in them.
        return ((GradientDrawable) BaseApplication.getInstance().getDrawable(drawable)).getColor().getDefaultColor();
    }
}
