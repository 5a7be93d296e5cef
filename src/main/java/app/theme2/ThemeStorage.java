/*
 * Saves the selected theme and restores it as a NamedTheme.
 */
package app.theme2;

import theme.Theme;

public interface ThemeStorage {
	NamedTheme getSavedTheme();
	void saveTheme(Theme theme);
}
