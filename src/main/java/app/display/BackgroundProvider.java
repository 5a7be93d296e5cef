package app.display;

import app.parts2.LayoutPart;
import layout.StyleKey;

/**
 * The part drawing the calculator display's background; the history panel swaps between its two
 * images.
 */
public interface BackgroundProvider extends LayoutPart {
    StyleKey getBackgroundImage();

    StyleKey getAlternateBackgroundImage();
}
