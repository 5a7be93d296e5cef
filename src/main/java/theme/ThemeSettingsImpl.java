/*
 * Implements theme settings by reading the current theme from a ThemeStore and finding new themes
 * by name in a ThemeCatalog. The dark and light checks compare the current name against fixed
 * names.
 */
package theme;

import com.zenrolio.calculator.model.theming.ThemeCatalogException;

public final class ThemeSettingsImpl implements ThemeSettings {
    public final ThemeStore store;
    public final ThemeCatalog catalog;

    public ThemeSettingsImpl(ThemeStore themeStore, ThemeCatalog themeCatalog) {
        this.store = themeStore;
        this.catalog = themeCatalog;
    }

    @Override // ThemeSettings
    public final String getCurrentThemeName() {
        // If the store cannot load the current theme, the stack trace is printed and a fixed
        // default name is returned instead of failing.
        try {
            return this.store.getCurrentTheme().getName();
        } catch (ThemeCatalogException e) {
            e.printStackTrace();
            return "calculator_plus";
        }
    }

    @Override // ThemeSettings
    public final boolean setCurrentTheme(String str) {
        String currentThemeName = getCurrentThemeName();
        // Choosing the theme already in use, or having a null current name, returns false and
        // leaves the store unchanged.
        if (currentThemeName == null || currentThemeName.equals(str)) {
            return false;
        }
        Theme theme = null;
        // A linear search over getThemes() takes the first theme with a matching name, and a name
        // not in the catalog returns false.
        for (Theme theme2 : this.catalog.getThemes()) {
            if (theme2.getName().equals(str)) {
                theme = theme2;
                break;
            }
        }
        if (theme == null) {
            return false;
        }
        this.store.setTheme(theme);
        return true;
    }

    @Override // ThemeSettings
    public final boolean isDarkTheme() {
        String currentThemeName = getCurrentThemeName();
        // Calling equals on the literal keeps a null current name from throwing.
        return "darkulator_plus".equals(currentThemeName) || "material_dark".equals(currentThemeName);
    }

    @Override // ThemeSettings
    public final boolean isLightTheme() {
        String currentThemeName = getCurrentThemeName();
        return "material_light".equals(currentThemeName) || "material_dark".equals(currentThemeName);
    }

    @Override // ThemeSettings
    public final void isEnabled() {
    }
}
