package layout;

import events.Disposer;
import gestures.DragHandler;
import gestures.SwipeTracker;

/**
 * View that also exposes enabled state, colors, fonts, margins and padding.
 */
public interface Host extends View2 {
	void setEnabled(boolean value);
	DragHandler getColorScheme();
	Disposer getMargins();
	Disposer getPadding();
	SwipeTracker getFontMetrics();
}
