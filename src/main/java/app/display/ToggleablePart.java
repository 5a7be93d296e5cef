package app.display;

import app.parts2.LayoutPart;

/**
 * A layout part that LayoutSettingsPart binds to the calculator view.
 */
public interface ToggleablePart extends LayoutPart {
}
