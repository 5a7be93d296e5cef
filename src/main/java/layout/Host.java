package layout;

import events.Disposer;
import theme.ColorScheme;
import theme.FontMetrics;

/**
 * View that also exposes enabled state, colors, fonts, margins and padding.
 */
public interface Host extends View2 {
	void setEnabled(boolean value);
	ColorScheme getColorScheme();
	Disposer getMargins();
	Disposer getPadding();
	FontMetrics getFontMetrics();
}
