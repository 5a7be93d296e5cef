/*
 * Handles click actions on the calculator's main activity. Code 0 opens the themes screen with a
 * fully built input: the current theme, four preview images, light and dark screen styles, and
 * flags that include promotion state. Any other code refreshes the ad controller.
 */
package app.calculator4;

import android.content.Intent;
import android.view.View;

import app.ads.views.ControlFactory;
import app.theme2.ImageKeys;
import app.ui.ActivityKt;
import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;
import com.zenrolio.foundation.android.userinteraction.themes.ThemesActivity;
import theme.ThemeSettings;

public final class ThemeClickListener implements View.OnClickListener {
    public final int action;

    public final CalculatorMainActivity activity;

    public ThemeClickListener(CalculatorMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        CalculatorMainActivity activity = this.activity;
        switch (action) {
            case 0:
                // Marked open before the themes screen is launched.
                activity.isThemeOpen = true;
                Class themeActivity = ((CalculatorApplicationDelegateBase) activity.application).getThemesActivityClass();
                Intent intent = new Intent(activity, themeActivity);
                String currentThemeName = activity.application.container.resolve(ThemeSettings.class).getCurrentThemeName();
                ThemesActivity.Theme theme;
                // The null check is needed because switching on a null String throws
                // NullPointerException. A null or unknown name falls back to PLUS_LIGHT, e.g.
                // "material_dark" gives MODERN_DARK and "foo" gives PLUS_LIGHT.
                if (currentThemeName != null) {
                    switch (currentThemeName) {
                        case "material_light":
                            theme = ThemesActivity.Theme.MODERN_LIGHT;
                            break;
                        case "material_dark":
                            theme = ThemesActivity.Theme.MODERN_DARK;
                            break;
                        case "calculator_plus":
                            theme = ThemesActivity.Theme.PLUS_LIGHT;
                            break;
                        case "darkulator_plus":
                            theme = ThemesActivity.Theme.PLUS_DARK;
                            break;
                        default:
                            theme = ThemesActivity.Theme.PLUS_LIGHT;
                            break;
                    }
                } else {
                    theme = ThemesActivity.Theme.PLUS_LIGHT;
                }
                ControlFactory controlFactory = activity.application.container.resolve(CalculatorViewFactory.class);
                // Preview images are passed in a fixed order: plus light, plus dark, material
                // light, material dark. Each id comes from the view factory.
                ThemesActivity.Previews previews = new ThemesActivity.Previews(controlFactory.getImageResourceId(ImageKeys.themePlusLight), controlFactory.getImageResourceId(ImageKeys.themePlusDark), controlFactory.getImageResourceId(ImageKeys.themeMaterialLight), controlFactory.getImageResourceId(ImageKeys.themeMaterialDark));
                // Input is built positionally: theme, previews and screen styles, then boolean
                // flags. The flags include the inverse of shouldApplyWindowInsets and the current
                // promotion enabled and visible states.
                intent.putExtra("EXTRA_INPUT", new ThemesActivity.ChangeTheme.Input(theme, previews, new ThemesActivity.ScreenThemes(R.style.CalculatorPlus_Theme_Themes_Light, R.style.CalculatorPlus_Theme_Themes_Dark), false, true, !ActivityKt.shouldApplyWindowInsets(activity), activity.promotionManager.isPromotionEnabled(), activity.promotionController.isPromotionVisible(), true, true));
                // markUserInteraction runs just before the start, tagging the launch as
                // user-driven.
                UnwantedStartActivityDetector.getInstance().markUserInteraction();
                // Request code 3414 matches the one used when the promote-themes screen opens the
                // themes screen.
                activity.startActivityForResult(intent, 3414);
                return;
            default:
                // Every action code other than 0 only refreshes the ad controller.
                activity.adController.refresh();
                return;
        }
    }
}
