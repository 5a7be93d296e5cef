/*
 * Interface that holds the current theme; reading it may throw ThemeCatalogException.
 */
package theme;

import com.zenrolio.calculator.model.theming.ThemeCatalogException;

public interface ThemeStore {
    Theme getCurrentTheme() throws ThemeCatalogException;

    void setTheme(Theme theme);
}
