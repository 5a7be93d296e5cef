/*
 * Saves and restores the selected theme by name under the settings key "SavedThemeName".
 */
package app.theme2;

import logging.LibraryLoader;
import settings.SettingsStore;
import theme.Theme;

public final class SimpleThemeStorage implements ThemeStorage {
	static {
		LibraryLoader.createLogger("NoCacheSimpleThemeSettings");
	}

	public final SettingsStore settingsStore;

	public SimpleThemeStorage(SettingsStore settingsStore) {
		this.settingsStore = settingsStore;
	}

	@Override
	public final NamedTheme getSavedTheme() {
		// When no name is stored the result is null. Otherwise it is a NamedTheme that carries
		// only the name, not a full theme.
		String themeName = settingsStore.getString("SavedThemeName");
		if (themeName == null) {
			return null;
		}

		return new NamedTheme(themeName);
	}

	@Override
	public final void saveTheme(Theme theme) {
		// Only the theme's name is persisted, and it overwrites any earlier saved name.
		String name = theme.getName();
		settingsStore.setString("SavedThemeName", name);
	}
}
