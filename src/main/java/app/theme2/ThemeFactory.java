/*
 * Creates ResourceImage objects backed by the resource source given to the constructor.
 */
package app.theme2;

import image.ResourceImage;
import layout.ResourceLoader;
import resource.ResourceSource;

public final class ThemeFactory implements ResourceLoader {

	public final ResourceSource themeResources;

	public ThemeFactory(ResourceSource themeResources) {
		this.themeResources = themeResources;
	}

	@Override
	public final ResourceImage loadResource(String name, String format,
			String stylingID, boolean isCacheable) {

		// A name ending in ".9" is flagged and has those two characters removed. For example,
		// "panel.9" becomes "panel" with isNinePatch true.
		boolean isNinePatch = name.endsWith(".9");
		
		if(isNinePatch) {
			name = name.substring(0, name.length()-2);
		}
		
		return new ResourceImage(name, format, isNinePatch, stylingID,
				isCacheable, themeResources);
	}
}
