/*
 * Part observer that can be run and reports whether it is enabled.
 */
package historypanel;

import app.parts2.PartObserver;

public interface Command extends PartObserver {
    void invoke();

    boolean isEnabled();
}
