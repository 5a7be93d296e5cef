package app.theme2;

/**
 * Told about theme changes; EmptyThemeListener ignores them.
 */
public interface ThemeListener extends ThemeCatalogSourceImpl {
}
