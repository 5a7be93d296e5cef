package app.theme;

import app.themes.ThemeResolver;

import theme.ThemeStore;

/**
 * Tells which of the app themes is current, and whether it is dark (see ThemeResolver).
 */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    public static ThemeResolver.AppStyle resolveTheme(ThemeStore themeStore) {
        return ThemeResolver.resolve(themeStore);
    }
}
