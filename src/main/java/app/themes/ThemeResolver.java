package app.themes;

import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.calculator.model.theming.ThemeCatalogException;

import theme.ThemeStore;

/**
 * Maps the current theme to the app style that themed contexts (such as the history item menu)
 * are built with.
 */
public final class ThemeResolver {
    private ThemeResolver() {
    }

    /** The four app themes and their styles; an unknown or unreadable theme is Plus light. */
    public enum AppStyle {
        PLUS_LIGHT(R.style.SettingsPlusLightTheme, false),
        PLUS_DARK(R.style.SettingsPlusDarkTheme, true),
        MATERIAL_LIGHT(R.style.SettingsMaterialLightTheme, false),
        MATERIAL_DARK(R.style.SettingsMaterialDarkTheme, true);

        public final int styleId;
        public final boolean isDark;

        AppStyle(int styleId, boolean isDark) {
            this.styleId = styleId;
            this.isDark = isDark;
        }
    }

    public static AppStyle resolve(ThemeStore themeStore) {
        String name;
        try {
            name = themeStore.getCurrentTheme().getName();
        } catch (ThemeCatalogException e) {
            return AppStyle.PLUS_LIGHT;
        }
        if ("darkulator_plus".equals(name)) {
            return AppStyle.PLUS_DARK;
        } else if ("material_light".equals(name)) {
            return AppStyle.MATERIAL_LIGHT;
        } else if ("material_dark".equals(name)) {
            return AppStyle.MATERIAL_DARK;
        }
        return AppStyle.PLUS_LIGHT;
    }
}
