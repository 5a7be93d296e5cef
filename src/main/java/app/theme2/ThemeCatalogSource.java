/*
 * Provides the two theme catalogs, either of which may fail with ThemeCatalogException.
 */
package app.theme2;

import com.zenrolio.calculator.model.theming.ThemeCatalogException;

public interface ThemeCatalogSource {
	ThemeDescriptorCatalog getCatalog() throws ThemeCatalogException;

	/**
	 * ThemeCatalogProvider reads this catalog for getThemes and getCatalog for getBuiltInThemes.
	 */
	ThemeDescriptorCatalog getDefaultCatalog() throws ThemeCatalogException;
}
