/*
 * Marker type: a PartObserver with no members of its own.
 */
package app.expression;

import app.parts2.PartObserver;

public interface ToolbarSection extends PartObserver {
}
