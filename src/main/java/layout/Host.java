package layout;

import events.Disposer;
import gestures.DragHandler;
import gestures.SwipeTracker;

/**
 * View that also exposes its enabled state, click and long-click events, and swipe and drag handlers.
 */
public interface Host extends View2 {
	void setEnabled(boolean value);
	DragHandler getDragHandler();
	Disposer getClickEvent();
	Disposer getLongClickEvent();
	SwipeTracker getSwipeTracker();
}
