package ui.theme;

import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.calculator.model.theming.ThemeCatalogException;

import theme.ThemeStore;

/** The Android theme for popups and toasts shown over the calculator, light or dark like its skin. */
public enum ThemeStyles {
    LIGHT(R.style.CalculatorPlus_Theme_Themes_Light),
    DARK(R.style.CalculatorPlus_Theme_Themes_Dark);

    public final int resId;

    ThemeStyles(int resId) {
        this.resId = resId;
    }

    /** Dark for the dark skins ("darkulator_plus", "material_dark"), light otherwise or when unreadable. */
    public static ThemeStyles resolve(ThemeStore store) {
        String name;
        try {
            name = store.getCurrentTheme().getName();
        } catch (ThemeCatalogException e) {
            return LIGHT;
        }
        return "darkulator_plus".equals(name) || "material_dark".equals(name) ? DARK : LIGHT;
    }
}
