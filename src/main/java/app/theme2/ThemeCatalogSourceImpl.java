package app.theme2;

/**
 * The theme-change listener service of the theme catalog; EmptyThemeListener is registered for it.
 */
public interface ThemeCatalogSourceImpl {
}
