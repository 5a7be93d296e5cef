/*
 * Part observer that flips a panel between shown and hidden.
 */
package historypanel;

import app.parts2.PartObserver;

public interface PanelToggler extends PartObserver {
    void toggle();
}
