/*
 * Groups one theme format variant: its screen format, frame layout entry, elements and color map.
 * ThemeCatalogProvider picks one package per theme through a FormatFinder and passes it to
 * CachedTheme.
 */
package app.theme2;

import java.util.ArrayList;
import app.parts2.Registry;
import layout.Color2;

public final class FormatPackage {
	public final ScreenFormat screenFormat;
	public final Registry<String, Color2> resourceMap;
	public final ThemeFrameEntry layout;
	public final ArrayList<FormatElement> elements;

	/**
	 * Leaves every field null; ThemeDescriptor(String) wraps one of these as a theme's only
	 * format.
	 */
	public FormatPackage() {
		this(null, null, null, null);
	}
	
	/**
	 * The parameter order (screenFormat, layout, elements, resourceMap) differs from the field
	 * declaration order, so callers must match the arguments to this signature.
	 */
	public FormatPackage(ScreenFormat screenFormat,
			ThemeFrameEntry layout, ArrayList<FormatElement> elements,
			Registry<String, Color2> resourceMap) {
		this.screenFormat = screenFormat;
		this.layout = layout;
		this.elements = elements;
		this.resourceMap = resourceMap;
	}
}
