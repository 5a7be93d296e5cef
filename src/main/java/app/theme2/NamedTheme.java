/*
 * Represents a theme by name only. It reports itself as neither ready nor available and returns
 * null for palette and font lookups. SimpleThemeStorage builds one from a saved name.
 */
package app.theme2;

import layout.ColorRef;
import layout.Labels;
import layout.StyleKey;
import theme.Theme;

public final class NamedTheme implements Theme {
	public final String name;

	public NamedTheme(String name) {
		this.name = name;
	}

	@Override
	public final boolean isReady() {
		return false;
	}

	@Override
	public final boolean isAvailable() {
		return false;
	}

	@Override
	public final Labels getPalette(StyleKey key) {
		return null;
	}

	@Override
	public final String getFontName(ColorRef key) {
		return null;
	}

	@Override
	public final String getName() {
		return name;
	}
}
