/*
 * Wraps the array of theme descriptors that a catalog source returns.
 */
package app.theme2;

public final class ThemeDescriptorCatalog {
	public final ThemeDescriptor[] themes;

	public ThemeDescriptorCatalog(ThemeDescriptor[] themes) {
		this.themes = themes;
	}
}
