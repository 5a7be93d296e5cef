package app.themes;

import theme.ThemeStore;

/**
 * Maps the current theme to its app style, which tells whether it is dark (see ThemeResolver).
 */
public final class ThemeMapper {
    private ThemeMapper() {
    }

    public static ThemeResolver.AppStyle mapTheme(ThemeStore themeStore) {
        return ThemeResolver.resolve(themeStore);
    }
}
