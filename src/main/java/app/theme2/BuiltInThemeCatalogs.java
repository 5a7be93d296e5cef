/*
 * Supplies a fixed catalog of four theme descriptors, each built from its name alone. Both
 * getCatalog and getDefaultCatalog return this same instance, so ThemeCatalogProvider gets
 * identical descriptors for its default and built-in theme lists.
 */
package app.theme2;

public final class BuiltInThemeCatalogs implements ThemeCatalogSource {
	public final ThemeDescriptorCatalog catalog = new ThemeDescriptorCatalog(new ThemeDescriptor[] {
		new ThemeDescriptor("calculator_plus"),
		new ThemeDescriptor("darkulator_plus"),
		new ThemeDescriptor("material_light"),
		new ThemeDescriptor("material_dark")
	});

	@Override
	public final ThemeDescriptorCatalog getCatalog() {
		return catalog;
	}

	@Override
	public final ThemeDescriptorCatalog getDefaultCatalog() {
		return catalog;
	}

}
