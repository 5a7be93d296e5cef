/*
 * Chooses one format package from a theme's candidate list.
 */
package app.theme2;

import java.util.List;

public interface FormatFinder {
	Object findMatch(List formats);

	/**
	 * ThemeCatalogProvider calls this when findMatch returns null.
	 */
	void reportNoMatch();
}
