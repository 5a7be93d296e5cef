/*
 * Picks a format package by returning the first entry of the list it is given.
 */
package app.theme2;

import java.util.Iterator;
import java.util.List;

public final class FirstFormatFinder extends AbstractNoOpBase {

	@Override
	public final Object findMatch(List formats) {
		// An empty list gives null, which ThemeCatalogProvider treats as no match and uses to skip
		// the theme. A null list throws NullPointerException.
		Iterator iterator = formats.iterator();
		if (iterator.hasNext()) {
			return iterator.next();
		}

		return null;
	}

}
