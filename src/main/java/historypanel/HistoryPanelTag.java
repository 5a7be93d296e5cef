/*
 * Marker part observer interface with no members of its own.
 */
package historypanel;

import app.parts2.PartObserver;

public interface HistoryPanelTag extends PartObserver {
}
