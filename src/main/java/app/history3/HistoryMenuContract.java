/*
 * Marker interface: a history menu is a part observer and adds no members of its own.
 */
package app.history3;

import app.parts2.PartObserver;

public interface HistoryMenuContract extends PartObserver {
}
