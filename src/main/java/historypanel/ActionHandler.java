/*
 * Part observer that reacts to an action identified by a string.
 */
package historypanel;

import app.parts2.PartObserver;

public interface ActionHandler extends PartObserver {
    void handleAction(String str);
}
