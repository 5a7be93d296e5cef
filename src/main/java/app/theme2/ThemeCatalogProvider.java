/*
 * Turns theme descriptors from a ThemeCatalogSource into Theme objects. For each descriptor, a
 * FormatFinder picks a format package, and a CachedTheme is built from the descriptor, package and
 * ResourceLoader. getThemes reads the default catalog and caches its result in themeCache.
 * getBuiltInThemes reads the other catalog and rebuilds its themes on every call.
 */
package app.theme2;

import com.zenrolio.calculator.model.theming.ThemeCatalogException;
import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import collections.Counting;
import layout.ResourceLoader;
import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;
import theme.Theme;
import theme.ThemeCatalog;

public final class ThemeCatalogProvider implements ThemeCatalog {
	public static final Logger LOG = LibraryLoader.getLogger("CalculatorThemeCatalog",
			LogLevel.Info);
	public final FormatFinder formatFinder;
	public final ThemeCatalogSource catalogSource;
	public final ResourceLoader themeFactory;
	/**
	 * Null until getThemes first runs. After that it holds the result, even when that result is an
	 * empty array.
	 */
	public Theme[] themeCache;

	public ThemeCatalogProvider(ThemeCatalogSource catalogSource,
			ResourceLoader themeFactory, FormatFinder formatFinder) {
		this.catalogSource = catalogSource;
		this.themeFactory = themeFactory;
		this.formatFinder = formatFinder;
	}

	@Override
	public final Theme[] getThemes() {
		if (themeCache == null) {
			ThemeDescriptor[] themeDescriptors;
			try {
				themeDescriptors = catalogSource.getDefaultCatalog().themes;
			} catch (ThemeCatalogException e) {
				LOG.error("Failed to get current theme catalog.", e);

				// An empty array is cached on failure, so later calls return it without asking the
				// catalog source again.
				themeCache = new Theme[0];
				
				return themeCache;
			}
			
			themeCache = createThemes(themeDescriptors);
			
		}
		return themeCache;
	}

	@Override
	public final Theme[] getBuiltInThemes() {
		ThemeDescriptor[] themeDescriptors;
		try {
			themeDescriptors = catalogSource.getCatalog().themes;
		} catch (ThemeCatalogException e) {
			LOG.error("Failed to get current theme catalog.", e);

			return new Theme[0];
		}
		
		return createThemes(themeDescriptors);
	}

	/**
	 * Themes with no matching format package, or whose CachedTheme reports itself unavailable, are
	 * left out, so the result can be shorter than the input. For example, four descriptors with
	 * one unmatched format give at most three themes.
	 */
	public final Theme[] createThemes(ThemeDescriptor[] themeDescriptors) {
		List<Theme> themes = new LinkedList<Theme>();
		for (ThemeDescriptor themeDescriptor : themeDescriptors) {
			List<FormatPackage> formats = themeDescriptor.formats;
			FormatPackage format = (FormatPackage) formatFinder.findMatch(formats);
			if (format == null) {
				// The finder is told before the theme is skipped, and a warning is logged.
				formatFinder.reportNoMatch();
				String themeName = themeDescriptor.name;
				LOG.warn("Unable to find matching format package for theme '%s' (screen format is %s)",
						themeName, null);
				continue;
			}

			CachedTheme theme = new CachedTheme(themeDescriptor, format,
					themeFactory);
			if (theme.isAvailable()) {
				themes.add(theme);
			}
		}

		// Copy the collected themes into a typed array
		Object[] array = (Object[]) Array.newInstance(Theme.class, Counting.count(themes));
		int index = 0;
		Iterator<Theme> iterator = themes.iterator();
		while (iterator.hasNext()) {
			array[index] = iterator.next();
			index++;
		}
		return (Theme[]) array;
	}
}
