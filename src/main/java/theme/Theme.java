/*
 * Interface for one theme: its name, ready and available checks, and palette and font lookups.
 */
package theme;

import layout.ColorRef;
import layout.Labels;
import layout.StyleKey;

public interface Theme {
    boolean isAvailable();

    Labels getPalette(StyleKey styleKey);

    String getFontName(ColorRef colorRef);

    String getName();

    boolean isReady();
}
